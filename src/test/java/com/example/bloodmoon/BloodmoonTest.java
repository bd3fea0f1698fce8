/*
 * Runs the mod end to end through the launcher: each run writes a config file into a temporary
 * game folder, types console lines on standard input, captures everything printed and checks that
 * expected fragments appear in order. Runs within one test share that folder, so world data saved
 * by one run is loaded by the next.
 */
package com.example.bloodmoon;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.io.*;
import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BloodmoonTest {
  @TempDir
  Path game;

  @Test
  void readmeSessionPrintsWhatItShows() throws Exception {
    // Takes the text between the first ```session fence and the next fence; lines starting with "<
    // " are expected output, and the rest are typed input.
    var lines = Files.readString(Path.of("README.md")).split("```session\n")[1].split("```")[0].lines().toList();
    assertPrints(run("", lines.stream().filter(line -> !line.startsWith("< ")).toArray(String[]::new)),
        lines.stream().filter(line -> line.startsWith("< ")).map(line -> line.substring(2)).toArray(String[]::new));
  }

  @Test
  void nightlyRollRisesAtNightfallAndDaybreakEndsIt() throws Exception {
    assertFalse(run("chance = 0.0", "tick 13000").contains("rising"));
    assertPrints(run("chance = 1.0", "tick 13000", "fog", "tick 11000", "fog"), "[Alex chat] §cThe Bloodmoon is rising...",
        "[Steve chat] §cThe Bloodmoon is rising...", "fog 0.5 0.1 0.1", "fog 0.7 0.8 1.0");
  }

  @Test
  void configRulesSpawnsAndSleepAndTheFlagSurvivesARestart() throws Exception {
    // 9576 is 399 ticks x 2 players x 12 monsters, four times the 3 per spawn pass that the
    // launcher asks for.
    assertPrints(run("preventSleep = false", "tick 12000", "bloodmoon forceStartBloodMoon",
        "tick 399", "sleep Alex"), "monsters spawned 9576", "Alex sleeps");
    // The 400th tick's pass may spawn friendlies and keeps 3; 3 x 1.5 gives 5.
    assertPrints(run("spawnMultiplier = 1.5", "bloodmoon forceStartBloodMoon", "tick 12000", "bloodmoon forceStartBloodMoon",
        "tick 400"), "Bloodmoon is already active!", "Bloodmoon forced to start", "monsters spawned 3996");
  }

  private String run(String config, String... lines) throws Exception {
    Files.writeString(Files.createDirectories(game.resolve("config")).resolve("bloodmoon-common.toml"), "[bloodmoon]\n" + config);
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
    System.setOut(new PrintStream(printed, true, UTF_8));
    System.setErr(System.out);
    try {
      Launcher.main(new String[] { game.toString(), "Alex", "Steve" });
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return printed.toString(UTF_8);
  }

  private static void assertPrints(String printed, String... expected) {
    // Each search starts where the previous match began, which enforces order; two equal expected
    // texts can match the same occurrence.
    int at = 0;
    for (String text : expected)
      assertTrue((at = printed.indexOf(text, at)) >= 0, text + " not printed in order:\n" + printed);
  }
}
