/*
 * Raises the per-chunk mob count that NaturalSpawner.spawnForChunk receives while a blood moon is
 * active in that level, and leaves every other call unchanged.
 */
package com.example.bloodmoon.mixin;

import com.example.bloodmoon.BloodmoonSavedData;
import com.example.bloodmoon.Config;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(NaturalSpawner.class)
public class NaturalSpawnerMixin {

    @ModifyVariable(
            method = "spawnForChunk",
            at = @At("HEAD"),
            argsOnly = true,
            index = 6
    )
    private static int multiplySpawnCount(int originalMobsPerChunk, ServerLevel level, LevelChunk chunk, NaturalSpawner.SpawnState spawnState, boolean spawnFriendlies, boolean spawnEnemies, boolean spawnAmbient) {
        // Only enemy-only passes are scaled; a pass that allows friendlies, or skips enemies,
        // keeps its count.
        if (!spawnEnemies || spawnFriendlies) {
            return originalMobsPerChunk;
        }

        BloodmoonSavedData data = BloodmoonSavedData.get(level);

        if (!data.isBloodmoonActive()) {
            return originalMobsPerChunk;
        }

        double multiplier = Config.COMMON.spawnMultiplier.get();

        // Rounds up, so 8 mobs at a multiplier of 1.5 gives 12, and 3 at 1.5 gives ceil(4.5) = 5.
        return (int) Math.ceil(originalMobsPerChunk * multiplier);
    }
}
