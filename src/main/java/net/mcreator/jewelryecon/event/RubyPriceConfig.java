/*
 * Fixed table that maps a villager profession to a ruby price and a reward stack, filled once in a
 * static block and read through getTrade. Each profession holds at most one entry, because a later
 * put for the same key would replace the earlier one.
 */
package net.mcreator.jewelryecon.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RubyPriceConfig {
    public static class TradeEntry {
        public final int rubyCost;
        public final ItemStack rewardItem;

        public TradeEntry(int rubyCost, ItemStack rewardItem) {
            this.rubyCost = rubyCost;
            this.rewardItem = rewardItem;
        }
    }

    private static final Map<VillagerProfession, TradeEntry> TRADE_MAP = new HashMap<>();

    static {
        // This entry's reward is null, so a caller must handle a null rewardItem.
        TRADE_MAP.put(VillagerProfession.FISHERMAN, new TradeEntry(10, null));
        TRADE_MAP.put(VillagerProfession.LEATHERWORKER, new TradeEntry(30, new ItemStack(Items.IRON_HORSE_ARMOR, 1)));
        TRADE_MAP.put(VillagerProfession.WEAPONSMITH, new TradeEntry(64, new ItemStack(Items.TRIDENT, 1)));
        TRADE_MAP.put(VillagerProfession.CLERIC, new TradeEntry(256, new ItemStack(Items.TOTEM_OF_UNDYING, 1)));
        TRADE_MAP.put(VillagerProfession.FARMER, new TradeEntry(512, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 1)));
    }

    public static TradeEntry getTrade(VillagerProfession profession) {
        // Returns null for any profession not listed, such as the armorer; a listed profession
        // gets the same ItemStack instance on every call.
        return TRADE_MAP.get(profession);
    }
}
