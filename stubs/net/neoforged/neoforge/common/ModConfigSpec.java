// Stand-in for NeoForge's ModConfigSpec: a missing or invalid value reads as its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.function.*;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
  private Config config;

  public void load(Config config) { this.config = config; }

  public static class Builder {
    private final ModConfigSpec spec = new ModConfigSpec();
    private String path = "";

    public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
    /**
     * Comments are dropped; NeoForge writes them into the config file.
     */
    public Builder comment(String comment) { return this; }

    public Builder push(String name) {
      path += name + ".";
      return this;
    }

    public Builder pop() {
      path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
      return this;
    }

    public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
      String key = path + name;
      // Rereads the config on each get; NeoForge also writes corrected values back to the file.
      return () -> spec.config.get(key) instanceof Double value && value >= min && value <= max ? value : defaultValue;
    }

    public BooleanValue define(String name, boolean defaultValue) {
      String key = path + name;
      return () -> spec.config.get(key) instanceof Boolean value ? value : defaultValue;
    }
  }

  public interface DoubleValue extends Supplier<Double> {}

  public interface BooleanValue extends Supplier<Boolean> {}
}
