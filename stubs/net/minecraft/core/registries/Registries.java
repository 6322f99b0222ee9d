// Stand-in for the game (Minecraft 1.21.1): the keys of the registries in use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Holds only four of the game's registry keys, with the same ids under the root registry.
 */
public class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("item"));
    public static final ResourceKey<Registry<Potion>> POTION = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("potion"));
    public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSION = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("villager_profession"));
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("enchantment"));
}
