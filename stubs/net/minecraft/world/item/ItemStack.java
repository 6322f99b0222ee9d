// Stand-in for the game (Minecraft 1.21.1): a count of an item with its data components; an empty stack reads as air.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Holder<Item> item, int count, DataComponentPatch components) {
        this(item.value(), count);
        this.components.putAll(components.map());
    }

    public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
        return stack.is(other.getItem()) && stack.components.equals(other.components);
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int increment) {
        setCount(count + increment);
    }

    public void shrink(int decrement) {
        grow(-decrement);
    }

    public int getMaxStackSize() {
        return getItem().maxStackSize;
    }

    /** Takes up to amount off this stack into a new one with the same components. */
    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(item, Math.min(amount, getCount()));
        part.components.putAll(components);
        shrink(part.count);
        return part;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    /**
     * Falls back to the registry id as text, where the game gives the item's translated name.
     */
    public Component getHoverName() {
        return getOrDefault(DataComponents.CUSTOM_NAME, Component.literal(BuiltInRegistries.ITEM.getKey(getItem()).toString()));
    }

    public boolean isEnchanted() {
        return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty();
    }

    /** Raises the enchantment to the level; an enchanted book stores it instead. */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        DataComponentType<ItemEnchantments> type = is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
        Object2IntOpenHashMap<Holder<Enchantment>> levels = new Object2IntOpenHashMap<>();
        getOrDefault(type, ItemEnchantments.EMPTY).entrySet().forEach(entry -> levels.put(entry.getKey(), entry.getIntValue()));
        levels.mergeInt(enchantment, level, Math::max);
        set(type, new ItemEnchantments(levels));
    }

    /**
     * Reads only the item's durability, where the game also requires that the stack has no
     * unbreakable component.
     */
    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return getItem().maxDamage;
    }

    public int getDamageValue() {
        return getOrDefault(DataComponents.DAMAGE, 0);
    }

    /**
     * Stores the value as given, where the game clamps it between zero and the maximum damage.
     */
    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, damage);
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()) + (components.isEmpty() ? "" : " " + components);
    }
}
