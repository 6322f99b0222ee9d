/*
 * Checks the rules behind the trades, mostly by calling them directly: how enchantments are
 * valued, how the trade count raises a dynamic price, which price files loadConfig replaces or
 * keeps, and that a sell entry is tried before a ruby trade.
 */
package net.mcreator.jewelryecon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.mcreator.jewelryecon.config.EconomyConfig;
import net.mcreator.jewelryecon.event.DynamicPriceCalculator;
import net.mcreator.jewelryecon.event.EnchantmentEvaluator;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static net.mcreator.jewelryecon.init.JewelryEconModItems.PEAR;
import static net.mcreator.jewelryecon.init.JewelryEconModItems.RUBY;
import static net.minecraft.world.entity.npc.VillagerProfession.MASON;

/** The rules that the trades rest on. */
class RulesTest extends GameTest {
    /**
     * In this price file the mason only buys a ruby for one pear ("pearl" pays in pears), and the
     * ruby and pearl maps are empty.
     */
    static final String MASON_SELLS_RUBIES = "{\"ruby_trades\": {}, \"pearl_trades\": {}, \"sell_trades\": {\"mason\": "
            + "[{\"required_item\": \"jewelry_econ:ruby\", \"required_amount\": 1, \"currency\": \"pearl\", \"reward_amount\": 1}]}}";

    @Test
    void enchantmentValue() {
        // Ordinary: base x 2^(level-1) (sharpness 1, unbreaking 2, looting 4), +1 per enchantment past the first.
        assertEquals(4 + 4 + 4 + 2, EnchantmentEvaluator.calculateValue(enchanted(Items.DIAMOND_SWORD, "sharpness", 3, "unbreaking", 2, "looting", 1)));
        // Treasure: 20 x level, read from a book's stored enchantments.
        assertEquals(40, EnchantmentEvaluator.calculateValue(enchanted(Items.ENCHANTED_BOOK, "frost_walker", 2)));
        // A curse takes 5 and adds no bonus; alone it leaves 0, not less.
        assertEquals(16 - 5, EnchantmentEvaluator.calculateValue(enchanted(Items.DIAMOND_SWORD, "sharpness", 5, "vanishing_curse", 1)));
        // 0 - 5 would be negative, so the value is held at 0.
        assertEquals(0, EnchantmentEvaluator.calculateValue(enchanted(Items.ENCHANTED_BOOK, "binding_curse", 1)));
        // Worn down to a quarter, 16 x 0.25 = 4 is rounded up to 5 by the 1/1561 left over, then the repair cost is taken.
        ItemStack worn = enchanted(Items.DIAMOND_SWORD, "sharpness", 5);
        worn.setDamageValue(1170);
        // The repair cost is taken after the rounding: 5 - 2 = 3.
        worn.set(DataComponents.REPAIR_COST, 2);
        assertEquals(5 - 2, EnchantmentEvaluator.calculateValue(worn));
    }

    @Test
    void dynamicPriceCountsPerKey() {
        EconomyConfig.TradeEntry trade = new EconomyConfig.TradeEntry();
        trade.cost = 4;
        trade.dynamic_key = "a";
        // Counts are kept per key on the player: a reaches 2, b reaches 1.
        DynamicPriceCalculator.incrementTradeCount(player, "a");
        DynamicPriceCalculator.incrementTradeCount(player, "a");
        DynamicPriceCalculator.incrementTradeCount(player, "b");
        // Without is_dynamic_price the base cost is used as is. With it, key a gives 4 x 2^2 = 16
        // and key b gives 4 x 2^1 = 8.
        assertEquals(4, DynamicPriceCalculator.calculateDynamicCost(player, trade));
        trade.is_dynamic_price = true;
        assertEquals(16, DynamicPriceCalculator.calculateDynamicCost(player, trade));
        trade.dynamic_key = "b";
        assertEquals(8, DynamicPriceCalculator.calculateDynamicCost(player, trade));
    }

    @Test
    void emptyPriceFilesRegenerateButEmptyRubyAndPearlMapsAreKept() throws Exception {
        // An empty file and an empty object both count as no prices: the defaults are loaded and
        // written back, sell_trades included.
        for (String text : new String[] {"", "{}"}) {
            Files.writeString(PRICES.toPath(), text);
            EconomyConfig.loadConfig();
            assertEquals(64, EconomyConfig.getRubyTrade(MASON).cost);
            assertTrue(Files.readString(PRICES.toPath()).contains("sell_trades"));
        }
        // A file with all three maps present is kept even though two are empty, so the mason has
        // no ruby trade but does have its sell entry.
        Files.writeString(PRICES.toPath(), MASON_SELLS_RUBIES);
        EconomyConfig.loadConfig();
        assertNull(EconomyConfig.getRubyTrade(MASON));
        assertNotNull(EconomyConfig.getSellTrades(MASON));
    }

    @Test
    void sellEntryWinsOverTheRubyTrade() throws Exception {
        // The mason is given both a ruby trade at cost 1 and the sell entry. With 2 rubies, one
        // click pays a pear and no debris, so the sell entry is tried first.
        Files.writeString(PRICES.toPath(), MASON_SELLS_RUBIES.replace("\"ruby_trades\": {}",
                "\"ruby_trades\": {\"mason\": {\"cost\": 1, \"reward\": \"minecraft:ancient_debris\"}}"));
        EconomyConfig.loadConfig();
        hold(RUBY.get(), 2);
        click(MASON, false);
        assertEquals(1, count(PEAR.get()));
        assertEquals(0, count(Items.ANCIENT_DEBRIS));
    }
}
