/*
 * Shared setup for the mod's tests: the host starts once, each test gets a player in a fresh
 * Level, and after each test the price file is deleted and reloaded so the defaults are written
 * back. The helpers reach the mod only through the event bus: hold fills the main hand, click and
 * post send an EntityInteract at a villager and return the event, and stacks and count read the
 * main inventory afterwards.
 */
package net.mcreator.jewelryecon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.io.File;
import java.util.List;

import net.mcreator.jewelryecon.config.EconomyConfig;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Starts the mod as the loader does; each test gets a new player and, after it, the default prices. */
abstract class GameTest {
    /**
     * EconomyConfig.loadConfig reads this price file. Tests rewrite it to change prices, so it
     * must be removed after each one.
     */
    static final File PRICES = FMLPaths.CONFIGDIR.get().resolve("jewelryecon_prices.json").toFile();
    Player player;

    @BeforeAll
    static void start() {
        // GameHost.start returns at once after its first call, so the mod and listener are set up
        // only once per run, though every test class inherits this.
        GameHost.start();
    }

    @BeforeEach
    void newPlayer() {
        player = new Player(new Level());
    }

    @AfterEach
    void defaultPrices() {
        // Deleting first makes the next load find no file and write the defaults again. Loading
        // alone would keep whatever prices the last test wrote.
        PRICES.delete();
        EconomyConfig.loadConfig();
    }

    void hold(Item item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    PlayerInteractEvent.EntityInteract click(VillagerProfession profession, boolean sneak) {
        player.setShiftKeyDown(sneak);
        // Each click gets a new villager, so the sound that assertAnswer reads comes from this
        // click alone.
        return post(InteractionHand.MAIN_HAND, new Villager(profession, false));
    }

    PlayerInteractEvent.EntityInteract post(InteractionHand hand, Villager villager) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, villager));
    }

    /** The villager's answer: its sound, and the click cancelled with SUCCESS. */
    static void assertAnswer(SoundEvent sound, PlayerInteractEvent.EntityInteract event) {
        assertEquals(sound, event.getTarget().playedSound);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
    }

    List<ItemStack> stacks() {
        // Empty slots are dropped, so index 0 is the first filled slot in inventory order. The off
        // hand and armor are not read.
        return player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList();
    }

    int count(Item item) {
        return stacks().stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    /** A stack of the item with the given enchantments, as id and level pairs. */
    ItemStack enchanted(Item item, Object... enchantments) {
        ItemStack stack = new ItemStack(item, 1);
        // Arguments are read as id and level pairs: ("sharpness", 3, "unbreaking", 2) gives two
        // enchantments. An odd count or an unknown id throws.
        for (int i = 0; i < enchantments.length; i += 2) {
            stack.enchant(player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                    .getHolder(ResourceLocation.withDefaultNamespace((String) enchantments[i])).orElseThrow(), (int) enchantments[i + 1]);
        }
        return stack;
    }
}
