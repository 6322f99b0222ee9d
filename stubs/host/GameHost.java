// Stand-in for the game and the loader: starts the mod as the loader does and lets a player click a villager.
package host;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;

import net.mcreator.jewelryecon.JewelryEconMod;
import net.mcreator.jewelryecon.event.VillagerTradeEventListener;
import net.minecraft.commands.arguments.item.ItemParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class GameHost {
    private static boolean started;

    /** Builds the mod bus, constructs the mod with it, dispatches the item registry and subscribes the listener; once only. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        IEventBus modBus = BusBuilder.builder().build();
        // The loader builds the @Mod class by reflection; here it is constructed directly with the
        // bus.
        new JewelryEconMod(modBus);
        // Only the item registry gets a RegisterEvent here, whereas NeoForge fires one for every
        // registry while loading.
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        NeoForge.EVENT_BUS.register(VillagerTradeEventListener.class);
    }

    /** PROFESSION ITEM COUNT [click|sneak]...: a player holding COUNT of ITEM clicks an adult villager once per word. */
    public static void main(String[] args) {
        if (args.length < 3) fail("usage: PROFESSION ITEM COUNT [click|sneak]...");
        start();
        VillagerProfession profession = BuiltInRegistries.VILLAGER_PROFESSION.get(ResourceLocation.parse(args[0]));
        if (profession == null) fail("Unknown profession: " + args[0]);
        Player player = new Player(new Level());
        try {
            ItemParser.ItemResult held = new ItemParser(player.level().registryAccess()).parse(new StringReader(args[1]));
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held.item(), Integer.parseInt(args[2]), held.components()));
        } catch (CommandSyntaxException | NumberFormatException e) {
            fail(e.getMessage());
        }
        Villager villager = new Villager(profession, false);
        List<String> clicks = args.length > 3 ? Arrays.asList(args).subList(3, args.length) : List.of("click");
        for (String click : clicks) {
            if (!click.equals("click") && !click.equals("sneak")) fail("Not click or sneak: " + click);
            player.setShiftKeyDown(click.equals("sneak"));
            villager.playedSound = null;
            PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager));
            System.out.println(click + ": sound " + (villager.playedSound == null ? "none" : villager.playedSound.location())
                    + ", cancelled " + event.isCanceled() + " (" + event.getCancellationResult() + ")");
            player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> System.out.println("  inventory: " + stack));
            player.getInventory().offhand.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> System.out.println("  off hand: " + stack));
            player.dropped.forEach(stack -> System.out.println("  dropped: " + stack));
        }
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
