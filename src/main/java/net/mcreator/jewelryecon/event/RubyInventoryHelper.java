package net.mcreator.jewelryecon.event;

import net.mcreator.jewelryecon.init.JewelryEconModItems;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class RubyInventoryHelper {
    /**
     * Counts only the main inventory list, so rubies in armor or offhand slots are ignored.
     */
    public static int countPlayerRubies(Player player) {
        int total = 0;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == JewelryEconModItems.RUBY.get()) {
                total += stack.getCount();
            }
        }
        return total;
    }

    /**
     * Removes rubies stack by stack in inventory order, emptying whole stacks until the remainder
     * fits in one; if fewer exist, all are removed without error.
     */
    public static void consumePlayerRubies(Player player, int amount) {
        int toRemove = amount;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() != JewelryEconModItems.RUBY.get()) continue;
            int count = stack.getCount();
            if (count > toRemove) {
                stack.shrink(toRemove);
                toRemove = 0;
                break;
            } else {
                toRemove -= count;
                stack.setCount(0);
            }
        }
    }
}
