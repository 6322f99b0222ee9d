/*
 * Scores an enchanted item or book in whole rubies from its enchantments, remaining durability and
 * repair cost. calculateValue sums points per enchantment (a flat penalty for curses, a
 * level-scaled bonus for treasure, and level-doubling weights from getEnchantmentBase for the
 * rest), adds one point per extra non-curse enchantment, scales the sum by remaining durability,
 * rounds up, subtracts the repair cost and clamps at zero.
 */
package net.mcreator.jewelryecon.event;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class EnchantmentEvaluator {


    public static int calculateValue(ItemStack stack) {
        // Enchanted books keep their enchantments in the stored-enchantments component, so reading
        // the regular component would find none on a book.
        ItemEnchantments enchantments = stack.is(Items.ENCHANTED_BOOK)
                ? stack.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)
                : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

        int baseSum = 0;
        int positiveCount = 0;

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            Holder<Enchantment> enchantHolder = entry.getKey();
            int level = entry.getIntValue();

            if (enchantHolder.is(EnchantmentTags.CURSE)) {
                baseSum -= 5; // 诅咒扣分
            } else if (enchantHolder.is(EnchantmentTags.TREASURE)) {
                baseSum += 20 * level; // 宝藏附魔大额加分，等级也会影响
                positiveCount++;
            } else {

                int base = getEnchantmentBase(enchantHolder);

                // Ordinary enchantments double per level: a base-2 enchantment at level 3 adds 2 *
                // 4 = 8, and a base-1 one at level 5 adds 16.
                baseSum += base * (1 << (level - 1));
                positiveCount++;
            }
        }

        // 物品磨损惩罚（损坏比例越高价值越低）
        double durabilityRatio = 1.0;
        if (stack.isDamageableItem()) {
            int maxDamage = stack.getMaxDamage();
            int currentDamage = stack.getDamageValue();
            int remainingDurability = maxDamage - currentDamage;
            // The maxDamage check avoids dividing by zero; the ratio falls toward 0 as damage
            // approaches the maximum.
            if (maxDamage > 0) {
                durabilityRatio = (double) remainingDurability / maxDamage;
            }
        }

        // 每多一个非诅咒附魔额外加1分
        double rawValue = (baseSum + Math.max(0, positiveCount - 1)) * durabilityRatio;

        // 向上取整
        int ceilingValue = (int) Math.ceil(rawValue);

        int repairCost = stack.getOrDefault(DataComponents.REPAIR_COST, 0);
        // Example: a base sum of 10 with two non-curse enchantments gives 11; at half durability
        // 5.5 rounds up to 6, and a repair cost of 3 leaves 3 rubies.
        int finalValue = ceilingValue - repairCost;

        // Curses or a high repair cost can push the value below zero; 0 makes the caller deny the
        // sale.
        return Math.max(0, finalValue);
    }

    /**
     * 根据附魔类型提供基础数值权重
     */
    private static int getEnchantmentBase(Holder<Enchantment> enchantHolder) {
        // 判断附魔类型，返回对应的基础分数
        String path = enchantHolder.unwrapKey().map(key -> key.location().getPath()).orElse("");
        // Only the registry path is matched, not the namespace, so an enchantment from any
        // namespace with one of these paths gets the same weight; a holder without a key gets an
        // empty path and the default weight of 2.
        return switch (path) {
            case "sharpness", "protection", "efficiency", "power" -> 1;
            case "fortune", "looting", "silk_touch", "infinity" -> 4; // 稀有或强力附魔
            default -> 2;
        };
    }
}
