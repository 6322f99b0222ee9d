/*
 * Tests each job of the mod end to end. A player holds goods or currency and clicks a villager
 * through the event bus, and the test reads the answer sound, the cancellation and the items left.
 * Prices are the defaults that GameTest restores after every test, except where a test rewrites
 * the price file itself, so the numbers below follow from those defaults.
 */
package net.mcreator.jewelryecon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;

import net.mcreator.jewelryecon.config.EconomyConfig;
import net.mcreator.jewelryecon.event.RubyInventoryHelper;
import net.mcreator.jewelryecon.event.RubyPriceConfig;
import net.mcreator.jewelryecon.item.PearItem;
import net.mcreator.jewelryecon.item.RubyItem;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.Test;

import static net.mcreator.jewelryecon.init.JewelryEconModItems.PEAR;
import static net.mcreator.jewelryecon.init.JewelryEconModItems.RUBY;
import static net.minecraft.world.entity.npc.VillagerProfession.*;

/** One test a job of the mod, each through a player clicking a villager where the job has one. */
class JobsTest extends GameTest {

    @Test
    void loadingRegistersRubyAndPear() {
        // Both ids resolve only if constructing the mod registered its items when GameHost posted
        // the item RegisterEvent.
        Item ruby = BuiltInRegistries.ITEM.get(ResourceLocation.parse("jewelry_econ:ruby"));
        Item pear = BuiltInRegistries.ITEM.get(ResourceLocation.parse("jewelry_econ:pear"));
        assertInstanceOf(RubyItem.class, ruby);
        assertInstanceOf(PearItem.class, pear);
        assertEquals(64, new ItemStack(ruby, 1).getMaxStackSize());
        assertEquals(99, new ItemStack(pear, 1).getMaxStackSize());
    }

    @Test
    void priceFileIsWrittenReadAndRepaired() throws Exception {
        // With no file, loading writes the defaults. The test then sets the mason's cost to 3 in
        // that file and reloads, so 5 held rubies buy once and leave 2.
        PRICES.delete();
        EconomyConfig.loadConfig();
        JsonObject prices = JsonParser.parseString(Files.readString(PRICES.toPath())).getAsJsonObject();
        prices.getAsJsonObject("ruby_trades").getAsJsonObject("mason").addProperty("cost", 3);
        Files.writeString(PRICES.toPath(), prices.toString());
        EconomyConfig.loadConfig();
        hold(RUBY.get(), 5);
        click(MASON, false);
        assertEquals(2, count(RUBY.get()));

        // Text that isn't JSON makes loading fall back to the defaults and rewrite the file, so
        // the mason costs 64 again.
        Files.writeString(PRICES.toPath(), "{ broken");
        EconomyConfig.loadConfig();
        assertEquals(64, EconomyConfig.getRubyTrade(MASON).cost);
        assertTrue(Files.readString(PRICES.toPath()).contains("\"cost\": 64"));
    }

    @Test
    void offHandBabiesAndOtherClicksAreLeftAlone() {
        hold(Items.RAW_IRON, 1);
        // An off-hand click, a villager built with true and a nitwit all pass through uncancelled,
        // and the raw iron stays.
        assertFalse(post(InteractionHand.OFF_HAND, new Villager(TOOLSMITH, false)).isCanceled());
        assertFalse(post(InteractionHand.MAIN_HAND, new Villager(TOOLSMITH, true)).isCanceled());
        assertFalse(click(NITWIT, false).isCanceled());
        assertEquals(1, count(Items.RAW_IRON));
    }

    @Test
    void sellsGoodsForRubiesAndPears() {
        hold(Items.RAW_IRON, 3);
        // A plain click sells one raw iron (3 to 2) for a ruby. A sneaking click sells the
        // remaining 2, for 3 rubies in all.
        assertAnswer(SoundEvents.VILLAGER_YES, click(TOOLSMITH, false));
        assertEquals(2, count(Items.RAW_IRON));
        click(TOOLSMITH, true);
        assertEquals(0, count(Items.RAW_IRON));
        assertEquals(3, count(RUBY.get()));

        hold(Items.PHANTOM_MEMBRANE, 7);
        // Seven membranes buy one pear and leave 2, so a pear costs 5. The second click, with only
        // 2, is refused and takes nothing.
        click(BUTCHER, false);
        assertEquals(1, count(PEAR.get()));
        assertAnswer(SoundEvents.VILLAGER_NO, click(BUTCHER, false));
        assertEquals(2, count(Items.PHANTOM_MEMBRANE));
    }

    @Test
    void buysWithRubiesFromTheWholeInventoryAtARisingPrice() {
        // There are 200 rubies in two slots. The first buy at 64 leaves 136. The second at 128
        // leaves 8: slot 0 is emptied, then 92 come from slot 5. The stored count for ancient
        // debris is then 2.
        hold(RUBY.get(), 100);
        player.getInventory().items.set(5, new ItemStack(RUBY.get(), 100));
        assertAnswer(SoundEvents.VILLAGER_YES, click(MASON, false));
        assertEquals(136, count(RUBY.get()));
        click(MASON, false);
        assertEquals(8, count(RUBY.get()));
        assertEquals(2, count(Items.ANCIENT_DEBRIS));
        assertEquals(2, player.getPersistentData().getCompound("JewelryEconTrades").getInt("minecraft:ancient_debris"));
        // hold refills the emptied slot 0, giving 208. That is below the third price of 256, so
        // the trade is refused and no ruby is taken.
        hold(RUBY.get(), 200);
        assertAnswer(SoundEvents.VILLAGER_NO, click(MASON, false));
        assertEquals(208, count(RUBY.get()));
    }

    @Test
    void sneakingBuysFromThePoolUntilTheRubiesRunOut() {
        hold(RUBY.get(), 3);
        // With 3 rubies, one sneaking click keeps buying until none are left: three items, each an
        // id from the armorer's pool.
        click(ARMORER, true);
        assertEquals(0, count(RUBY.get()));
        assertEquals(3, stacks().stream().mapToInt(ItemStack::getCount).sum());
        stacks().forEach(stack -> assertTrue(EconomyConfig.getRubyTrade(ARMORER).pool.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())));
    }

    @Test
    void buysWithPears() {
        hold(PEAR.get(), 256);
        // 256 pears buy a netherite pickaxe with efficiency 7. The entry's printed form is
        // compared after its separator is turned into =.
        assertAnswer(SoundEvents.VILLAGER_YES, click(TOOLSMITH, false));
        ItemEnchantments enchantments = stacks().get(0).get(DataComponents.ENCHANTMENTS);
        assertTrue(stacks().get(0).is(Items.NETHERITE_PICKAXE));
        assertEquals("minecraft:efficiency=7", enchantments.entrySet().iterator().next().toString().replace("=>", "="));

        // hold overwrites the pickaxe in slot 0. The cleric's reward is read back from the main
        // hand and must carry the potion named in its reward text.
        hold(PEAR.get(), 1);
        click(CLERIC, false);
        ItemStack potion = player.getItemInHand(InteractionHand.MAIN_HAND);
        assertTrue(potion.get(DataComponents.POTION_CONTENTS).potion().isPresent());
    }

    @Test
    void missingModRewardIsABookAtTheBaseCost() {
        hold(RUBY.get(), 20);
        // Two clicks use all 20 rubies, 10 each, with no rise between them. The unparseable reward
        // becomes two named writable books, and no trade count is stored.
        click(FISHERMAN, false);
        click(FISHERMAN, false);
        assertEquals(0, count(RUBY.get()));
        assertEquals(2, count(Items.WRITABLE_BOOK));
        assertEquals("Missing Mod: consumablesponge:consumablesponge", stacks().get(0).getHoverName().getString());
        assertFalse(player.getPersistentData().contains("JewelryEconTrades"));
    }

    @Test
    void toolsmithBuysTheDemolishAxe() {
        DeferredRegister.Items demolishAxeMod = DeferredRegister.createItems("demolishaxe");
        DeferredItem<Item> demolishAxe = demolishAxeMod.register("demolishaxe", () -> new Item(new Item.Properties().stacksTo(1)));
        IEventBus modBus = BusBuilder.builder().build();
        demolishAxeMod.register(modBus);
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));

        // The axe with DestroyedCount 999 is refused and stays until the next setItemInHand
        // replaces it. The one with 2999 is taken for 2 rubies, so no axe remains.
        for (int destroyed : new int[] {999, 2999}) {
            ItemStack axe = new ItemStack(demolishAxe.get(), 1);
            CompoundTag tag = new CompoundTag();
            tag.putInt("DestroyedCount", destroyed);
            axe.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            player.setItemInHand(InteractionHand.MAIN_HAND, axe);
            assertAnswer(destroyed < 1000 ? SoundEvents.VILLAGER_NO : SoundEvents.VILLAGER_YES, click(TOOLSMITH, false));
        }
        assertEquals(2, count(RUBY.get()));
        assertEquals(0, count(demolishAxe.get()));
    }

    @Test
    void buysEnchantedGoodsOfItsTrade() {
        // The armorer ignores the sword. The weaponsmith pays its enchantment value: sharpness 3
        // is 1 x 2^2 = 4 rubies.
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(Items.DIAMOND_SWORD, "sharpness", 3));
        assertFalse(click(ARMORER, false).isCanceled());
        assertAnswer(SoundEvents.VILLAGER_YES, click(WEAPONSMITH, false));
        assertEquals(4, count(RUBY.get()));
        assertEquals(0, count(Items.DIAMOND_SWORD));

        // The book goes into slot 1, so whatever slot 0 now holds stays. Mending 1 is a treasure
        // enchantment worth 20 x 1, which raises the rubies from 4 to 24.
        player.getInventory().selected = 1;
        player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(Items.ENCHANTED_BOOK, "mending", 1));
        click(LIBRARIAN, false);
        assertEquals(24, count(RUBY.get()));
    }

    @Test
    void olderHelpersKeepWorking() {
        assertEquals(64, RubyPriceConfig.getTrade(WEAPONSMITH).rubyCost);
        assertTrue(RubyPriceConfig.getTrade(WEAPONSMITH).rewardItem.is(Items.TRIDENT));
        assertNull(RubyPriceConfig.getTrade(MASON));

        hold(RUBY.get(), 10);
        player.getInventory().items.set(3, new ItemStack(RUBY.get(), 5));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(RUBY.get(), 7));
        // The older helpers count and take only the main inventory: 10 + 5 = 15, with the 7
        // off-hand rubies left out. Taking 12 leaves 3, and asking 50 of 3 empties them without
        // error.
        assertEquals(15, RubyInventoryHelper.countPlayerRubies(player));
        RubyInventoryHelper.consumePlayerRubies(player, 12);
        assertEquals(3, RubyInventoryHelper.countPlayerRubies(player));
        RubyInventoryHelper.consumePlayerRubies(player, 50);
        assertEquals(0, RubyInventoryHelper.countPlayerRubies(player));
        assertEquals(7, player.getItemInHand(InteractionHand.OFF_HAND).getCount());
    }
}
