// Stand-in for the game (Minecraft 1.21.1): the vanilla items that the mod, its price file and the enchanted-goods trade use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain Item stands in for the game's own classes for elytra, horse armor, potions, enchanted
 * books and smithing templates, so checks for those classes fail here. These items also carry none
 * of the game's default components, such as rarity or potion contents.
 */
public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item ANCIENT_DEBRIS = register("ancient_debris", new Item.Properties());
    public static final Item RAW_IRON = register("raw_iron", new Item.Properties());
    public static final Item RABBIT_HIDE = register("rabbit_hide", new Item.Properties());
    public static final Item PHANTOM_MEMBRANE = register("phantom_membrane", new Item.Properties());
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item.Properties());
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item.Properties().stacksTo(1));
    public static final Item WRITABLE_BOOK = register("writable_book", new Item.Properties().stacksTo(1));
    public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item.Properties().stacksTo(1));
    public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new Item.Properties().stacksTo(1));
    public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
    public static final Item SPLASH_POTION = register("splash_potion", new Item.Properties().stacksTo(1));
    public static final Item LINGERING_POTION = register("lingering_potion", new Item.Properties().stacksTo(1));
    public static final Item ELYTRA = register("elytra", new Item.Properties().durability(432));
    public static final Item TRIDENT = register("trident", new TridentItem(new Item.Properties().durability(250)));
    public static final Item MACE = register("mace", new MaceItem(new Item.Properties().durability(500)));
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", new PickaxeItem(new Item.Properties().durability(2031)));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new ShovelItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_HOE = register("diamond_hoe", new HoeItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new ArmorItem(new Item.Properties().durability(528)));

    static {
        for (String template : ("netherite_upgrade sentry_armor_trim vex_armor_trim wild_armor_trim coast_armor_trim dune_armor_trim"
                + " wayfinder_armor_trim").split(" ")) {
            register(template + "_smithing_template", new Item.Properties());
        }
    }

    private static Item register(String name, Item.Properties properties) {
        return register(name, new Item(properties));
    }

    private static Item register(String name, Item item) {
        return Registry.registerForHolder(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item).value();
    }
}
