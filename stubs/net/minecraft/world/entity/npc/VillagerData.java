// Stand-in for the game (Minecraft 1.21.1): what a villager is.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession profession) {

    public VillagerProfession getProfession() {
        return profession;
    }
}
