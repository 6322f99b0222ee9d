// Stand-in for the game (Minecraft 1.21.1): the enchantments on an item with their levels.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntMaps;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Set;

import net.minecraft.core.Holder;

/**
 * Unlike the game's class, takes no tooltip flag and does not reject levels outside 0 to 255.
 */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntOpenHashMap<>());
    private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

    public ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        return Object2IntMaps.unmodifiable(enchantments).object2IntEntrySet();
    }

    public boolean isEmpty() {
        return enchantments.isEmpty();
    }

    @Override
    public String toString() {
        return enchantments.toString();
    }
}
