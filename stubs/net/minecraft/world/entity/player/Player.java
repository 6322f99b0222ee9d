// Stand-in for the game (Minecraft 1.21.1): a player in a level.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Level level;
    private final Inventory inventory = new Inventory();
    private final RandomSource random = new RandomSource();
    private boolean shiftKeyDown;
    /** The stacks this player dropped, for the host to show. */
    public final List<ItemStack> dropped = new ArrayList<>();

    /**
     * The game's constructor also takes a position, a rotation and a game profile.
     */
    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public RandomSource getRandom() {
        return random;
    }

    /**
     * Only records the stack, unlike the game, which spawns an item entity in the level and
     * returns it.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }
}
