// Stand-in for the game (Minecraft 1.21.1): a villager of a profession, adult or baby.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Entity;

public class Villager extends Entity {
    private final VillagerData villagerData;
    private final boolean baby;

    public Villager(VillagerProfession profession, boolean baby) {
        this.villagerData = new VillagerData(profession);
        this.baby = baby;
    }

    public boolean isBaby() {
        return baby;
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }
}
