// Stand-in for the game (Minecraft 1.21.1): the potion a potion item holds.
package net.minecraft.world.item.alchemy;

import java.util.Optional;

import net.minecraft.core.Holder;

public record PotionContents(Optional<Holder<Potion>> potion) {
}
