// Stand-in for the game (Minecraft 1.21.1): a level, whose registries hold the 42 enchantments of 1.21.1.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class Level {
    private static final List<String> TREASURE = List.of("binding_curse", "vanishing_curse", "frost_walker", "mending", "soul_speed", "swift_sneak", "wind_burst");
    private final RegistryAccess registryAccess;

    public Level() {
        // Each Level builds its own registry of bare enchantments with no effects, costs or
        // supported items, unlike the game's data-driven definitions.
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, null);
        for (String name : ("aqua_affinity bane_of_arthropods binding_curse blast_protection breach channeling density depth_strider"
                + " efficiency feather_falling fire_aspect fire_protection flame fortune frost_walker impaling infinity knockback looting"
                + " loyalty luck_of_the_sea lure mending multishot piercing power projectile_protection protection punch quick_charge"
                + " respiration riptide sharpness silk_touch smite soul_speed sweeping_edge swift_sneak thorns unbreaking"
                + " vanishing_curse wind_burst").split(" ")) {
            Holder.Reference<Enchantment> holder = Registry.registerForHolder(enchantments, ResourceLocation.withDefaultNamespace(name), new Enchantment());
            List<TagKey<Enchantment>> tags = new ArrayList<>();
            if (name.endsWith("_curse")) tags.add(EnchantmentTags.CURSE);
            if (TREASURE.contains(name)) tags.add(EnchantmentTags.TREASURE);
            // Binds only the curse and treasure tags, where the game's enchantments belong to many
            // more tags.
            holder.bindTags(tags);
        }
        registryAccess = new RegistryAccess(enchantments);
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
