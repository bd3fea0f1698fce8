// Stand-in for Minecraft's DimensionDataStorage: a file per id in the world's data folder.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage extends HashMap<String, SavedData> {
  private final Path folder;

  public DimensionDataStorage(Path folder) { this.folder = folder; }

  public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String id) {
    return (T) computeIfAbsent(id, key -> {
      CompoundTag tag = new CompoundTag();
      try (Reader in = Files.newBufferedReader(folder.resolve(id))) {
        tag.load(in);
      } catch (IOException e) { return factory.constructor().get(); }
      return factory.deserializer().apply(tag, null);
    });
  }

  public void save() throws IOException {
    Files.createDirectories(folder);
    // Dirty entries are written but stay dirty here; Minecraft clears the flag after saving.
    for (String id : keySet())
      if (get(id).dirty)
        try (Writer out = Files.newBufferedWriter(folder.resolve(id))) { get(id).save(new CompoundTag(), null).store(out, null); }
  }
}
