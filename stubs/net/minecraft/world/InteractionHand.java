// Stand-in for the game (Minecraft 1.21.1): the hand a player acts with.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
