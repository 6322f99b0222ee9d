// Stand-in for the game (Minecraft 1.21.1): the sounds in use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent VILLAGER_NO = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.villager.no"));
    public static final SoundEvent VILLAGER_YES = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.villager.yes"));
}
