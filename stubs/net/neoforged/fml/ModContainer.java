// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(Path gameFolder) {
  /**
   * Loads at once and ignores type, and a missing file is not created.
   */
  public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) { spec.load(new TomlParser().parse(gameFolder.resolve("config/" + fileName), FileNotFoundAction.READ_NOTHING)); }
}
