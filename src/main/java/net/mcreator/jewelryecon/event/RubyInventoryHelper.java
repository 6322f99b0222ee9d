/*
 * Ruby shortcuts that pass the mod's ruby item to TradeItemLogistics for counting and consuming,
 * so callers need not look the item up themselves.
 */
package net.mcreator.jewelryecon.event;

import net.mcreator.jewelryecon.init.JewelryEconModItems;
import net.minecraft.world.entity.player.Player;

public class RubyInventoryHelper {
    public static int countPlayerRubies(Player player) {
        return TradeItemLogistics.countPlayerItem(player, JewelryEconModItems.RUBY.get());
    }

    public static void consumePlayerRubies(Player player, int amount) {
        TradeItemLogistics.consumePlayerItem(player, JewelryEconModItems.RUBY.get(), amount);
    }
}
