/*
 * Defines the pear item, whose only change from the default item properties is a stack size of 99.
 */
package net.mcreator.jewelryecon.item;

import net.minecraft.world.item.Item;

// CLASSE DA PEAR
public class PearItem extends Item {

    public PearItem() {
        super(new Item.Properties() // Essa linha é obrigatória, faz a configuração padrão das pears
            .stacksTo(99) // E de quantas pears são empilhadas em 1 slot
        );
    }
}
