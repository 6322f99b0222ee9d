// Stand-in for the game (Minecraft 1.21.1): a potion, known by its registry id.
package net.minecraft.world.item.alchemy;

public class Potion {
}
