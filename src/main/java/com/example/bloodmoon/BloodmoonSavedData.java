/*
 * Persists the bloodmoon flag with a level's save so it survives restarts. get loads or creates
 * the single instance for a level through DimensionDataStorage. save and load map the flag to one
 * boolean tag, and the setter marks the data dirty so the change is written.
 */
package com.example.bloodmoon;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;

public class BloodmoonSavedData extends SavedData {

  private static final String ID = "bloodmoon_data";
  private boolean isBloodmoonActive = false;

  public boolean isBloodmoonActive() {
    return isBloodmoonActive;
  }

  public void setBloodmoonActive(boolean active) {
    this.isBloodmoonActive = active;
    // Without marking the data dirty, the change would not be written at the next world save.
    setDirty();
  }

  @Override
  public @NotNull CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
    tag.putBoolean("bloodmoon_active", isBloodmoonActive);
    return tag;
  }

  public static BloodmoonSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
    BloodmoonSavedData data = new BloodmoonSavedData();
    // A missing key reads as false, so data without the entry starts inactive.
    data.isBloodmoonActive = tag.getBoolean("bloodmoon_active");
    return data;
  }

  public static BloodmoonSavedData get(ServerLevel level) {
    DimensionDataStorage storage = level.getDataStorage();
    // ID names the stored entry; the first call per level loads it or builds a fresh inactive
    // instance, and later calls return the cached one.
    return storage.computeIfAbsent(new Factory<>(BloodmoonSavedData::new, BloodmoonSavedData::load), ID);
  }
}
