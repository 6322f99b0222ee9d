/*
 * Handles main-hand right-clicks on adult villagers and sends each click to at most one handler in
 * TradeDispatcher. The checks run in a fixed order: configured sell trades matching the held item,
 * then a ruby or pearl purchase from the profession's config, then the demolish axe with a
 * toolsmith, then enchanted gear. The first check that applies handles the click and the rest are
 * skipped; if none applies, the method returns without acting on the event.
 */
package net.mcreator.jewelryecon.event;

import java.util.List;

import net.mcreator.jewelryecon.config.EconomyConfig;
import net.mcreator.jewelryecon.init.JewelryEconModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class VillagerTradeEventListener {

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        // The interaction event fires once per hand, so filtering to the main hand keeps one click
        // from trading twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        if (!(event.getTarget() instanceof Villager villager) || villager.isBaby()) return;

        VillagerProfession profession = villager.getVillagerData().getProfession();
        Player player = event.getEntity();
        ItemStack mainHandStack = player.getItemInHand(InteractionHand.MAIN_HAND);

        List<EconomyConfig.SellTradeEntry> sellTrades = EconomyConfig.getSellTrades(profession);
        if (sellTrades != null && !sellTrades.isEmpty()) {
            for (EconomyConfig.SellTradeEntry sellEntry : sellTrades) {
                // An id missing from the item registry resolves to air, which the check below
                // rejects, so a bad config id never matches an empty hand.
                Item reqItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse(sellEntry.required_item));
                if (reqItem != Items.AIR && mainHandStack.getItem() == reqItem) {
                    // The first matching entry wins; later entries for the same item are never
                    // reached.
                    TradeDispatcher.handleSellTrade(event, player, mainHandStack, sellEntry);
                    return;
                }
            }
        }

        if (mainHandStack.getItem() == JewelryEconModItems.RUBY.get()) {
            EconomyConfig.TradeEntry trade = EconomyConfig.getRubyTrade(profession);
            // With no ruby trade for this profession the click falls through to the later checks.
            if (trade != null) {
                TradeDispatcher.handleConfigTrade(event, player, trade, true);
                return;
            }
        }

        if (mainHandStack.getItem() == JewelryEconModItems.PEAR.get()) {
            EconomyConfig.TradeEntry trade = EconomyConfig.getPearlTrade(profession);
            if (trade != null) {
                TradeDispatcher.handleConfigTrade(event, player, trade, false);
                return;
            }
        }

        // The item is looked up by id on each click; when no such item is registered the id
        // resolves to air and this branch is skipped.
        Item demolishAxeItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse("demolishaxe:demolishaxe"));
        if (profession == VillagerProfession.TOOLSMITH && demolishAxeItem != Items.AIR && mainHandStack.getItem() == demolishAxeItem) {
            TradeDispatcher.handleDemolishAxeTrade(event, player, mainHandStack);
            return;
        }

        // Reached only when no earlier branch returned, so an enchanted item that also matches a
        // sell trade is handled as a sell trade.
        if (TradeDispatcher.canSellEnchantedItemTo(profession, mainHandStack)) {
            TradeDispatcher.handleEnchantedItemTrade(event, player, mainHandStack, profession);
        }
    }
}
