package net.mcreator.jewelryecon.event;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.item.ItemParser;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Moves items between a player and a trade: counting and taking currency, handing out rewards,
 * reading reward ids from the price file, and the villager's answer.
 */
public class TradeItemLogistics {

    /**
     * Counts only the main inventory list, so items in armor or offhand slots are ignored.
     */
    public static int countPlayerItem(Player player, Item item) {
        int total = 0;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == item) {
                total += stack.getCount();
            }
        }
        return total;
    }

    /**
     * Removes the item stack by stack in inventory order, emptying whole stacks until the
     * remainder fits in one; if fewer exist, all are removed without error.
     */
    public static void consumePlayerItem(Player player, Item item, int amount) {
        int toRemove = amount;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() != item) continue;
            int count = stack.getCount();
            if (count > toRemove) {
                stack.shrink(toRemove);
                toRemove = 0;
                break;
            } else {
                toRemove -= count;
                stack.setCount(0);
            }
        }
    }

    /**
     * Puts the stack into the player's inventory; what doesn't fit is dropped at the player.
     */
    public static void giveReward(Player player, ItemStack stack) {
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    /**
     * Reads a reward in the game's item syntax, e.g. "minecraft:potion[potion_contents=luck]".
     * What the game can't parse, such as an item of a mod that isn't installed, becomes a
     * writable book named "Missing Mod: " and the text.
     */
    public static ItemStack parseItemStackFromString(Player player, String text) {
        try {
            ItemParser.ItemResult result = new ItemParser(player.level().registryAccess()).parse(new StringReader(text));
            return new ItemStack(result.item(), 1, result.components());
        } catch (CommandSyntaxException e) {
            ItemStack book = new ItemStack(Items.WRITABLE_BOOK, 1);
            book.set(DataComponents.CUSTOM_NAME, Component.literal("Missing Mod: " + text));
            return book;
        }
    }

    public static void playTradeSound(Player player, PlayerInteractEvent.EntityInteract event) {
        answer(event, SoundEvents.VILLAGER_YES);
    }

    public static void playDenySound(Player player, PlayerInteractEvent.EntityInteract event) {
        answer(event, SoundEvents.VILLAGER_NO);
    }

    /**
     * The villager plays the sound, and the click is cancelled so that the villager's own trading
     * screen doesn't open over the trade.
     */
    private static void answer(PlayerInteractEvent.EntityInteract event, SoundEvent sound) {
        event.getTarget().playSound(sound, 1.0F, 1.0F);
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
