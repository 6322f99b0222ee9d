/*
 * Prices configured trades whose cost doubles with each purchase, keeping a per-player purchase
 * count in the player's persistent NBT under one compound, keyed by the trade's dynamic key.
 * calculateDynamicCost reads the count through getTradeCount, and incrementTradeCount has to be
 * called after each completed purchase for the next price to rise.
 */
package net.mcreator.jewelryecon.event;

import net.mcreator.jewelryecon.config.EconomyConfig;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class DynamicPriceCalculator {

    private static final String TAG_ROOT = "JewelryEconTrades";


    public static int calculateDynamicCost(Player player, EconomyConfig.TradeEntry trade) {
        // Fixed-price trades, and dynamic ones with no key, skip the NBT lookup and charge the
        // base cost.
        if (!trade.is_dynamic_price || trade.dynamic_key == null) {
            return trade.cost;
        }

        int tradeCount = getTradeCount(player, trade.dynamic_key);

        // The cost doubles per earlier purchase: a base of 5 after 3 purchases gives 5 * 2^3 = 40.
        return trade.cost * (int) Math.pow(2.0, tradeCount);
    }

    public static int getTradeCount(Player player, String tradeKey) {
        CompoundTag data = player.getPersistentData();
        if (data.contains(TAG_ROOT)) {
            return data.getCompound(TAG_ROOT).getInt(tradeKey);
        }
        return 0;
    }

    public static void incrementTradeCount(Player player, String tradeKey) {
        CompoundTag data = player.getPersistentData();
        // A missing key reads as 0, so the first increment stores 1.
        CompoundTag tradeData = data.contains(TAG_ROOT) ? data.getCompound(TAG_ROOT) : new CompoundTag();

        tradeData.putInt(tradeKey, tradeData.getInt(tradeKey) + 1);
        // Putting the compound back is what stores a newly created one in the player's data.
        data.put(TAG_ROOT, tradeData);
    }
}
