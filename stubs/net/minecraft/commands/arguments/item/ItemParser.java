// Stand-in for the game (Minecraft 1.21.1): reads "namespace:path" with an optional [name=value,...] list; knows potion_contents.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;

public class ItemParser {

    /**
     * The registries argument is ignored in this stub, which looks items up in the built-in
     * registries; the game's parser uses the lookup it is given.
     */
    public ItemParser(RegistryAccess registries) {
    }

    public ItemResult parse(StringReader reader) throws CommandSyntaxException {
        String text = reader.getRemaining();
        int open = text.indexOf('[');
        String id = open < 0 ? text : text.substring(0, open);
        Holder<Item> item = BuiltInRegistries.ITEM.getHolder(ResourceLocation.parse(id))
                .orElseThrow(() -> new CommandSyntaxException("Unknown item '" + id + "'"));
        Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        if (open >= 0) {
            if (!text.endsWith("]")) throw new CommandSyntaxException("Expected ']' at the end of " + text);
            for (String component : text.substring(open + 1, text.length() - 1).split(",")) {
                String[] pair = component.split("=", 2);
                // Only potion_contents is read here and any other component throws, while the
                // game's parser accepts every component type.
                if (pair.length < 2 || !pair[0].trim().equals("potion_contents")) {
                    throw new CommandSyntaxException("Unknown component '" + component + "'");
                }
                Holder<Potion> potion = BuiltInRegistries.POTION.getHolder(ResourceLocation.parse(pair[1].trim()))
                        .orElseThrow(() -> new CommandSyntaxException("Unknown potion '" + pair[1] + "'"));
                components.put(DataComponents.POTION_CONTENTS, new PotionContents(Optional.of(potion)));
            }
        }
        return new ItemResult(item, new DataComponentPatch(components));
    }

    public record ItemResult(Holder<Item> item, DataComponentPatch components) {
    }
}
