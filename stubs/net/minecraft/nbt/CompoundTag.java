// Stand-in for Minecraft's CompoundTag, saved as a properties file.
package net.minecraft.nbt;

import java.util.Properties;

public class CompoundTag extends Properties {
  public void putBoolean(String key, boolean value) { setProperty(key, String.valueOf(value)); }
  public boolean getBoolean(String key) { return Boolean.parseBoolean(getProperty(key)); }
}
