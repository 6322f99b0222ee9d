// Stand-in for the game (Minecraft 1.21.1): the built-in registries, filled with the vanilla content in use and the 46 potions.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<Potion> POTION = new Registry<>(Registries.POTION, null);
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = new Registry<>(Registries.VILLAGER_PROFESSION, null);

    static {
        for (String potion : ("water mundane thick awkward night_vision long_night_vision invisibility long_invisibility leaping"
                + " long_leaping strong_leaping fire_resistance long_fire_resistance swiftness long_swiftness strong_swiftness slowness"
                + " long_slowness strong_slowness turtle_master long_turtle_master strong_turtle_master water_breathing"
                + " long_water_breathing healing strong_healing harming strong_harming poison long_poison strong_poison regeneration"
                + " long_regeneration strong_regeneration strength long_strength strong_strength weakness long_weakness luck"
                + " slow_falling long_slow_falling wind_charged weaving oozing infested").split(" ")) {
            Registry.registerForHolder(POTION, ResourceLocation.withDefaultNamespace(potion), new Potion());
        }
        // Loading these classes registers the vanilla items and professions, as the game's bootstrap does; the
        // values are not read, so this also holds when one of them is what started loading this class.
        Object[] bootstrap = {Items.AIR, VillagerProfession.NONE};
    }
}
