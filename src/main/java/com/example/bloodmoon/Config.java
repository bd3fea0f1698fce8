/*
 * Defines the common config spec and its values inside a bloodmoon section. The static block
 * builds the Common holder and the spec in one pass, so COMMON and SPEC describe the same entries.
 */
package com.example.bloodmoon;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
  public static final Common COMMON;
  public static final ModConfigSpec SPEC;

  static {
    Pair<Common, ModConfigSpec> commonSpecPair = new ModConfigSpec.Builder().configure(Common::new);
    COMMON = commonSpecPair.getLeft();
    SPEC = commonSpecPair.getRight();
  }

  public static class Common {
    public final ModConfigSpec.DoubleValue bloodMoonChance;
    public final ModConfigSpec.DoubleValue spawnMultiplier;
    public final ModConfigSpec.BooleanValue preventSleep;

    Common(ModConfigSpec.Builder builder) {
      builder.comment("Bloodmoon configuration").push("bloodmoon");

      bloodMoonChance = builder.comment("Chance (0.0-1.0) that a bloodmoon occurs each night")
          .defineInRange("chance", 0.05, 0.0, 1.0);

      spawnMultiplier = builder.comment("Multiplier for surface monster spawn rates during bloodmoon")
          .defineInRange("spawnMultiplier", 4.0, 0.0, 10.0);

      preventSleep = builder.comment("Prevent sleeping in a bed during bloodmoon")
          .define("preventSleep", true);

      // pop closes the section opened by push; without it, later entries would nest inside
      // bloodmoon.
      builder.pop();
    }
  }
}
