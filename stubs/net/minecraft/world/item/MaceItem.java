// Stand-in for the game (Minecraft 1.21.1): the item class that the enchanted-goods trade tests for.
package net.minecraft.world.item;

public class MaceItem extends Item {

    public MaceItem(Properties properties) {
        super(properties);
    }
}
