/*
 * Loads villager trade prices from jewelryecon_prices.json in the config directory into three
 * static maps keyed by profession path. When the class is first initialised, loadConfig runs, so
 * the maps are filled before any getter is called. loadConfig parses the file with Gson into
 * ConfigRoot and copies the three maps in. If the file is missing, unparseable or incomplete,
 * createDefaultConfig builds built-in defaults, writes them to the file and installs them. The
 * three getters turn a VillagerProfession into its registry path and look that path up in the
 * matching map.
 */
package net.mcreator.jewelryecon.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.fml.loading.FMLPaths;

public class EconomyConfig {

    /**
     * Pretty printing makes the written default file indented, with one field per line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once at class initialisation from the FML config directory.
     */
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("jewelryecon_prices.json").toFile();

    /**
     * One buy offer, read and written by Gson through its public field names, so each field name
     * is also a JSON key. A key left out of the file stays at its Java default: null for objects,
     * 0 for cost, false for is_dynamic_price.
     */
    public static class TradeEntry {
        public int cost;
        public String reward;
        /**
         * The defaults set either reward or pool and leave the other null, so readers of an entry
         * see null for whichever one is unused.
         */
        public List<String> pool; 
        public Map<String, Integer> enchantments;
        /**
         * In every default entry where this is true, dynamic_key equals the reward id.
         */
        public boolean is_dynamic_price;
        public String dynamic_key;
    }

    /**
     * One sell offer. The defaults use the currency strings "ruby" and "pearl". Nothing here
     * checks the amounts or the currency value.
     */
    public static class SellTradeEntry {
        public String required_item;
        public int required_amount;
        public String currency; 
        public int reward_amount;
    }

    /**
     * Keys are profession paths without a namespace, such as "mason". These maps are final and are
     * refilled in place rather than replaced.
     */
    private static final Map<String, TradeEntry> RUBY_TRADES = new HashMap<>();
    private static final Map<String, TradeEntry> PEARL_TRADES = new HashMap<>();
    private static final Map<String, List<SellTradeEntry>> SELL_TRADES = new HashMap<>();

    static {
        // This block must stay below the three map fields. Static initialisers run in textual
        // order, so moving it above them would make loadConfig see null maps.
        loadConfig();
    }

    /**
     * Mirrors the top level of the JSON file. Each field starts as an empty map, so a file that
     * omits a key yields an empty map rather than a missing one.
     */
    public static class ConfigRoot {
        public Map<String, TradeEntry> ruby_trades = new HashMap<>();
        public Map<String, TradeEntry> pearl_trades = new HashMap<>();
        public Map<String, List<SellTradeEntry>> sell_trades = new HashMap<>();
    }

    /**
     * Can be called again at runtime to reload. Every call ends with all three maps fully
     * replaced, either from the file or from the defaults.
     */
    public static void loadConfig() {
        boolean needsDefault = false;
        
        if (!CONFIG_FILE.exists()) {
            needsDefault = true;
        } else {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                ConfigRoot root = GSON.fromJson(reader, ConfigRoot.class);
                // An empty sell_trades map counts as invalid, while empty ruby or pearl maps are
                // accepted. For example, a file containing only {} has empty sell_trades, so the
                // defaults are regenerated over it. An empty file makes Gson return null, which
                // also leads to the defaults.
                if (root != null && root.ruby_trades != null && root.pearl_trades != null && root.sell_trades != null && !root.sell_trades.isEmpty()) {
                    // The maps are cleared before putAll, so a reload replaces the old entries
                    // instead of merging with them.
                    RUBY_TRADES.clear(); PEARL_TRADES.clear(); SELL_TRADES.clear();
                    RUBY_TRADES.putAll(root.ruby_trades);
                    PEARL_TRADES.putAll(root.pearl_trades);
                    SELL_TRADES.putAll(root.sell_trades);
                } else {
                    needsDefault = true; 
                }
            } catch (Exception e) {
                e.printStackTrace();
                needsDefault = true;
            }
        }

        if (needsDefault) {
            createDefaultConfig();
        }
    }

    /**
     * Builds the defaults in a fresh ConfigRoot, saves them to CONFIG_FILE and installs them in
     * the static maps, the same way a successful load does.
     */
    private static void createDefaultConfig() {
        ConfigRoot root = new ConfigRoot();

        // Ruby Trades
        TradeEntry rMason = new TradeEntry(); rMason.cost = 64; rMason.reward = "minecraft:ancient_debris"; rMason.is_dynamic_price = true; rMason.dynamic_key = "minecraft:ancient_debris";
        root.ruby_trades.put("mason", rMason);

        TradeEntry rFisherman = new TradeEntry(); rFisherman.cost = 10; rFisherman.reward = "consumablesponge:consumablesponge"; rFisherman.is_dynamic_price = true; rFisherman.dynamic_key = "consumablesponge:consumablesponge";
        root.ruby_trades.put("fisherman", rFisherman);
        
        TradeEntry rCleric = new TradeEntry(); rCleric.cost = 256; rCleric.reward = "minecraft:totem_of_undying";
        root.ruby_trades.put("cleric", rCleric);
        
        SellTradeEntry enderberryToRuby = new SellTradeEntry();
        enderberryToRuby.required_item = "enderberry:enderberry";
        enderberryToRuby.required_amount = 32;
        enderberryToRuby.currency = "ruby"; 
        enderberryToRuby.reward_amount = 1;
      
        TradeEntry rFarmer = new TradeEntry(); rFarmer.cost = 1024; rFarmer.reward = "minecraft:enchanted_golden_apple";
        root.ruby_trades.put("farmer", rFarmer);

        // A pool entry with cost 1 and no reward; whatever is given is taken from the template
        // list below.
        TradeEntry rArmorer = new TradeEntry(); rArmorer.cost = 1; 
        rArmorer.pool = List.of(
            "minecraft:netherite_upgrade_smithing_template", "minecraft:sentry_armor_trim_smithing_template",
            "minecraft:vex_armor_trim_smithing_template", "minecraft:wild_armor_trim_smithing_template",
            "minecraft:coast_armor_trim_smithing_template", "minecraft:dune_armor_trim_smithing_template",
            "minecraft:wayfinder_armor_trim_smithing_template"
        ); 
        root.ruby_trades.put("armorer", rArmorer);

        TradeEntry rWeaponsmith = new TradeEntry(); rWeaponsmith.cost = 64; rWeaponsmith.reward = "minecraft:trident";
        root.ruby_trades.put("weaponsmith", rWeaponsmith);

        // Pearl Trades
        TradeEntry pLeatherworker = new TradeEntry(); pLeatherworker.cost = 128; pLeatherworker.reward = "minecraft:elytra";
        root.pearl_trades.put("leatherworker", pLeatherworker);

        // Unlike the bare ids in the armorer pool, these strings are item ids followed by a
        // bracketed potion_contents component.
        TradeEntry pCleric = new TradeEntry(); pCleric.cost = 1; 
        pCleric.pool = List.of(
            // Basics 
            "minecraft:potion[potion_contents=night_vision]", "minecraft:potion[potion_contents=long_night_vision]",
            "minecraft:potion[potion_contents=invisibility]", "minecraft:potion[potion_contents=long_invisibility]",
            "minecraft:potion[potion_contents=leaping]", "minecraft:potion[potion_contents=long_leaping]", "minecraft:potion[potion_contents=strong_leaping]",
            "minecraft:potion[potion_contents=fire_resistance]", "minecraft:potion[potion_contents=long_fire_resistance]",
            "minecraft:potion[potion_contents=swiftness]", "minecraft:potion[potion_contents=long_swiftness]", "minecraft:potion[potion_contents=strong_swiftness]",
            "minecraft:potion[potion_contents=water_breathing]", "minecraft:potion[potion_contents=long_water_breathing]",
            "minecraft:potion[potion_contents=healing]", "minecraft:potion[potion_contents=strong_healing]",
            "minecraft:potion[potion_contents=regeneration]", "minecraft:potion[potion_contents=long_regeneration]", "minecraft:potion[potion_contents=strong_regeneration]",
            "minecraft:potion[potion_contents=strength]", "minecraft:potion[potion_contents=long_strength]", "minecraft:potion[potion_contents=strong_strength]",
            "minecraft:potion[potion_contents=slow_falling]", "minecraft:potion[potion_contents=long_slow_falling]",
            "minecraft:potion[potion_contents=turtle_master]", "minecraft:potion[potion_contents=long_turtle_master]", "minecraft:potion[potion_contents=strong_turtle_master]",
            "minecraft:potion[potion_contents=luck]",
            "minecraft:potion[potion_contents=wind_charged]", "minecraft:potion[potion_contents=oozing]", "minecraft:potion[potion_contents=weaving]", "minecraft:potion[potion_contents=infested]",
            // Splashes
            "minecraft:splash_potion[potion_contents=healing]", "minecraft:splash_potion[potion_contents=strong_healing]",
            "minecraft:splash_potion[potion_contents=regeneration]", "minecraft:splash_potion[potion_contents=long_regeneration]", "minecraft:splash_potion[potion_contents=strong_regeneration]",
            "minecraft:splash_potion[potion_contents=swiftness]", "minecraft:splash_potion[potion_contents=long_swiftness]", "minecraft:splash_potion[potion_contents=strong_swiftness]",
            "minecraft:splash_potion[potion_contents=fire_resistance]", "minecraft:splash_potion[potion_contents=long_fire_resistance]",
            "minecraft:splash_potion[potion_contents=strength]", "minecraft:splash_potion[potion_contents=long_strength]", "minecraft:splash_potion[potion_contents=strong_strength]",
            "minecraft:splash_potion[potion_contents=turtle_master]", "minecraft:splash_potion[potion_contents=strong_turtle_master]",
            "minecraft:splash_potion[potion_contents=harming]", "minecraft:splash_potion[potion_contents=strong_harming]",
            "minecraft:splash_potion[potion_contents=poison]", "minecraft:splash_potion[potion_contents=long_poison]", "minecraft:splash_potion[potion_contents=strong_poison]",
            "minecraft:splash_potion[potion_contents=slowness]", "minecraft:splash_potion[potion_contents=long_slowness]", "minecraft:splash_potion[potion_contents=strong_slowness]",
            "minecraft:splash_potion[potion_contents=weakness]", "minecraft:splash_potion[potion_contents=long_weakness]",
            "minecraft:splash_potion[potion_contents=wind_charged]", "minecraft:splash_potion[potion_contents=oozing]",
            // Lingerings
            "minecraft:lingering_potion[potion_contents=healing]", "minecraft:lingering_potion[potion_contents=strong_healing]",
            "minecraft:lingering_potion[potion_contents=regeneration]", "minecraft:lingering_potion[potion_contents=long_regeneration]", "minecraft:lingering_potion[potion_contents=strong_regeneration]",
            "minecraft:lingering_potion[potion_contents=strength]", "minecraft:lingering_potion[potion_contents=strong_strength]",
            "minecraft:lingering_potion[potion_contents=harming]", "minecraft:lingering_potion[potion_contents=strong_harming]",
            "minecraft:lingering_potion[potion_contents=poison]", "minecraft:lingering_potion[potion_contents=long_poison]", "minecraft:lingering_potion[potion_contents=strong_poison]",
            "minecraft:lingering_potion[potion_contents=slowness]", "minecraft:lingering_potion[potion_contents=long_slowness]",
            "minecraft:lingering_potion[potion_contents=turtle_master]",
            "minecraft:lingering_potion[potion_contents=wind_charged]"
        );
        // The key "cleric" also appears in ruby_trades. The two maps are separate, so the entries
        // do not clash.
        root.pearl_trades.put("cleric", pCleric);

        // Toolsmith
        TradeEntry pToolsmith = new TradeEntry(); 
        pToolsmith.cost = 256; 
        pToolsmith.reward = "minecraft:netherite_pickaxe";
        // Map.of gives an immutable map from an enchantment id to its level, here efficiency at 7.
        pToolsmith.enchantments = Map.of("minecraft:efficiency", 7);
        root.pearl_trades.put("toolsmith", pToolsmith);

        // Sells
        SellTradeEntry ironToRuby = new SellTradeEntry(); ironToRuby.required_item = "minecraft:raw_iron"; ironToRuby.required_amount = 1; ironToRuby.currency = "ruby"; ironToRuby.reward_amount = 1;
        // A single ironToRuby object is shared by three lists. Until the file is reloaded,
        // changing it for one profession changes it for all three. Wrapping in ArrayList leaves
        // these lists mutable.
        root.sell_trades.put("toolsmith", new ArrayList<>(List.of(ironToRuby)));
        root.sell_trades.put("armorer", new ArrayList<>(List.of(ironToRuby)));
        root.sell_trades.put("weaponsmith", new ArrayList<>(List.of(ironToRuby)));
        root.sell_trades.put("farmer", new ArrayList<>(List.of(enderberryToRuby)));

        // This entry pays 10 in currency "ruby" for one rabbit hide. phantomToPearl pays 1 pearl
        // for 5 phantom membranes.
        SellTradeEntry rabbitToRuby = new SellTradeEntry(); rabbitToRuby.required_item = "minecraft:rabbit_hide"; rabbitToRuby.required_amount = 1; rabbitToRuby.currency = "ruby"; rabbitToRuby.reward_amount = 10;
        SellTradeEntry phantomToPearl = new SellTradeEntry(); phantomToPearl.required_item = "minecraft:phantom_membrane"; phantomToPearl.required_amount = 5; phantomToPearl.currency = "pearl"; phantomToPearl.reward_amount = 1;
        // List.of makes the butcher list immutable, unlike the ArrayList-backed lists above.
        root.sell_trades.put("butcher", List.of(rabbitToRuby, phantomToPearl));

        // A write failure is only printed. The maps below are still filled, so the game runs on
        // the defaults, and the next load finds no file and regenerates it.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) { GSON.toJson(root, writer); } catch (IOException e) { e.printStackTrace(); }
        
        RUBY_TRADES.clear(); PEARL_TRADES.clear(); SELL_TRADES.clear();
        RUBY_TRADES.putAll(root.ruby_trades);
        PEARL_TRADES.putAll(root.pearl_trades);
        SELL_TRADES.putAll(root.sell_trades);
    }

    public static TradeEntry getRubyTrade(VillagerProfession profession) {
        // getPath drops the namespace, so "minecraft:mason" becomes "mason". A profession from
        // another namespace with the same path would get the same entry. A profession with no
        // entry returns null.
        String profName = BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession).getPath();
        return RUBY_TRADES.get(profName);
    }

    public static TradeEntry getPearlTrade(VillagerProfession profession) {
        String profName = BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession).getPath();
        return PEARL_TRADES.get(profName);
    }

    /**
     * Returns the stored list itself, so callers share it. In the defaults the butcher list is
     * immutable and the other lists are ArrayLists. Returns null for a profession with no sell
     * entries.
     */
    public static List<SellTradeEntry> getSellTrades(VillagerProfession profession) {
        String profName = BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession).getPath();
        return SELL_TRADES.get(profName);
    }
}
