/*
 * Carries out each kind of villager trade once the listener has picked one: selling held items for
 * a currency, buying a configured reward with rubies or pearls, trading in the demolish axe by its
 * destroyed-block count, and selling enchanted gear. Each handler takes the player's payment,
 * hands over the reward through TradeItemLogistics, and plays a trade or deny sound. Configured
 * purchases build rewards from the entry's reward string or random pool plus its listed
 * enchantments, and dynamic prices come from DynamicPriceCalculator, whose count is raised after
 * each paid purchase.
 */
package net.mcreator.jewelryecon.event;

import java.util.Optional;

import net.mcreator.jewelryecon.config.EconomyConfig;
import net.mcreator.jewelryecon.init.JewelryEconModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class TradeDispatcher {

    public static void handleSellTrade(PlayerInteractEvent.EntityInteract event, Player player, ItemStack mainHandStack, EconomyConfig.SellTradeEntry sellEntry) {
        int cost = sellEntry.required_amount;
        // Only the held stack is checked: with a required amount of 16 and 10 in hand the sale is
        // denied.
        if (mainHandStack.getCount() < cost) {
            TradeItemLogistics.playDenySound(player, event);
            return;
        }

        // Any currency value other than "pearl" in any letter case, null included, pays in rubies.
        Item rewardCurrency = "pearl".equalsIgnoreCase(sellEntry.currency) ? JewelryEconModItems.PEAR.get() : JewelryEconModItems.RUBY.get();
        boolean traded = false;

        // Sneaking sells repeatedly: with a cost of 16 and 40 held, two rounds run and 8 items
        // stay in hand.
        if (player.isShiftKeyDown()) {
            while (mainHandStack.getCount() >= cost) {
                mainHandStack.shrink(cost);
                TradeItemLogistics.giveReward(player, new ItemStack(rewardCurrency, sellEntry.reward_amount));
                traded = true;
            }
        } else {
            mainHandStack.shrink(cost);
            TradeItemLogistics.giveReward(player, new ItemStack(rewardCurrency, sellEntry.reward_amount));
            traded = true;
        }

        if (traded) {
            TradeItemLogistics.playTradeSound(player, event);
        }
    }

    public static void handleConfigTrade(PlayerInteractEvent.EntityInteract event, Player player, EconomyConfig.TradeEntry trade, boolean isRuby) {
        Item currencyItem = isRuby ? JewelryEconModItems.RUBY.get() : JewelryEconModItems.PEAR.get();
        boolean tradedAny = false;

        // The reward is built once up front so its item can be inspected before anything is paid;
        // the first purchase hands over this same stack.
        ItemStack testReward = createRewardFromConfig(player, trade);
        // A writable book whose name contains "Missing Mod" switches the trade to flat pricing and
        // keeps it from advancing the dynamic count.
        boolean isMissingMod = testReward.getItem() == Items.WRITABLE_BOOK && testReward.getHoverName().getString().contains("Missing Mod");

        if (player.isShiftKeyDown()) {
            while (true) {
                // The price is recomputed each round because every purchase doubles the next
                // dynamic price: a base of 4 charges 4, then 8, then 16, until the player runs
                // short.
                int currentCost = (isMissingMod || !trade.is_dynamic_price) ? trade.cost : DynamicPriceCalculator.calculateDynamicCost(player, trade);

                if (TradeItemLogistics.countPlayerItem(player, currencyItem) >= currentCost) {
                    TradeItemLogistics.consumePlayerItem(player, currencyItem, currentCost);
                    // Later rounds build a fresh stack, so each purchase can draw a new pool entry
                    // and no stack instance is handed out twice.
                    ItemStack finalReward = tradedAny ? createRewardFromConfig(player, trade) : testReward;
                    TradeItemLogistics.giveReward(player, finalReward);

                    // The counter moves only after payment and delivery, so the next round's price
                    // check sees the new total.
                    if (!isMissingMod && trade.is_dynamic_price && trade.dynamic_key != null) {
                        DynamicPriceCalculator.incrementTradeCount(player, trade.dynamic_key);
                    }
                    tradedAny = true;
                } else {
                    break;
                }
            }
        } else {
            int currentCost = (isMissingMod || !trade.is_dynamic_price) ? trade.cost : DynamicPriceCalculator.calculateDynamicCost(player, trade);

            if (TradeItemLogistics.countPlayerItem(player, currencyItem) >= currentCost) {
                TradeItemLogistics.consumePlayerItem(player, currencyItem, currentCost);
                TradeItemLogistics.giveReward(player, testReward);

                if (!isMissingMod && trade.is_dynamic_price && trade.dynamic_key != null) {
                    DynamicPriceCalculator.incrementTradeCount(player, trade.dynamic_key);
                }
                tradedAny = true;
            }
        }

        if (tradedAny) {
            TradeItemLogistics.playTradeSound(player, event);
        } else {
            TradeItemLogistics.playDenySound(player, event);
        }
    }

    private static ItemStack createRewardFromConfig(Player player, EconomyConfig.TradeEntry trade) {
        String rewardString = trade.reward;
        // A non-empty pool replaces the reward string, with one entry picked from the player's
        // random source.
        if (trade.pool != null && !trade.pool.isEmpty()) {
            rewardString = trade.pool.get(player.getRandom().nextInt(trade.pool.size()));
        }

        ItemStack resultStack = TradeItemLogistics.parseItemStackFromString(player, rewardString);

        if (trade.enchantments != null && !trade.enchantments.isEmpty()) {
            RegistryAccess registryAccess = player.level().registryAccess();
            Registry<Enchantment> enchantRegistry = registryAccess.registryOrThrow(Registries.ENCHANTMENT);

            trade.enchantments.forEach((enchantId, level) -> {
                Optional<Holder.Reference<Enchantment>> enchantHolder = enchantRegistry.getHolder(ResourceLocation.parse(enchantId));
                // An id that names no registered enchantment is skipped without error; the others
                // are applied at the configured level.
                enchantHolder.ifPresent(holder -> resultStack.enchant(holder, level));
            });
        }
        return resultStack;
    }

    public static void handleDemolishAxeTrade(PlayerInteractEvent.EntityInteract event, Player player, ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        // A missing count reads as zero, which leads to the deny branch below.
        int destroyedCount = tag.contains("DestroyedCount") ? tag.getInt("DestroyedCount") : 0;

        // Integer division pays one ruby per full thousand: 2,999 destroyed blocks give 2 rubies,
        // and under 1,000 the sale is denied and the axe kept.
        int rubyValue = destroyedCount / 1000;
        if (rubyValue <= 0) {
            TradeItemLogistics.playDenySound(player, event);
            return;
        }

        stack.shrink(1);
        TradeItemLogistics.giveReward(player, new ItemStack(JewelryEconModItems.RUBY.get(), rubyValue));
        TradeItemLogistics.playTradeSound(player, event);
    }

    public static boolean canSellEnchantedItemTo(VillagerProfession profession, ItemStack stack) {
        // The item has to carry enchantments or be an enchanted book; after that each profession
        // takes only its own category, and axes are accepted by both the weaponsmith and the
        // toolsmith.
        if (!stack.isEnchanted() && !stack.is(Items.ENCHANTED_BOOK)) return false;

        if (profession == VillagerProfession.ARMORER) return stack.getItem() instanceof ArmorItem;
        if (profession == VillagerProfession.WEAPONSMITH)
            return stack.getItem() instanceof SwordItem || stack.getItem() instanceof AxeItem || stack.getItem() instanceof TridentItem || stack.getItem() instanceof MaceItem;
        if (profession == VillagerProfession.TOOLSMITH)
            return stack.getItem() instanceof PickaxeItem || stack.getItem() instanceof ShovelItem || stack.getItem() instanceof HoeItem || stack.getItem() instanceof AxeItem;
        if (profession == VillagerProfession.LIBRARIAN) return stack.is(Items.ENCHANTED_BOOK);
        return false;
    }

    public static void handleEnchantedItemTrade(PlayerInteractEvent.EntityInteract event, Player player, ItemStack mainHandStack, VillagerProfession profession) {
        // The profession plays no part in the price; a worn-out or costly-to-repair item valued at
        // 0 is refused and stays in hand.
        int rubyValue = EnchantmentEvaluator.calculateValue(mainHandStack);
        if (rubyValue > 0) {
            mainHandStack.shrink(1);
            TradeItemLogistics.giveReward(player, new ItemStack(JewelryEconModItems.RUBY.get(), rubyValue));
            TradeItemLogistics.playTradeSound(player, event);
        } else {
            TradeItemLogistics.playDenySound(player, event);
        }
    }
}
