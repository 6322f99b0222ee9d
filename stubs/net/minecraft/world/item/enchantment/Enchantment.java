// Stand-in for the game (Minecraft 1.21.1): an enchantment, known by its registry id and tags.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
