// Stand-in for the game (Minecraft 1.21.1): an entity, with the loader's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;

public class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    /** The last sound this entity played, for the host to show. */
    public SoundEvent playedSound;

    public void playSound(SoundEvent sound, float volume, float pitch) {
        playedSound = sound;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
