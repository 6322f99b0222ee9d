/*
 * Defines the ruby item with default properties only, so it stacks to the default maximum of 64.
 */
package net.mcreator.jewelryecon.item;

import net.minecraft.world.item.Item;

// OS ITENS DENVEM SEGUIR UMA ESTRUTURA E REQUISITOS MÍNIMOS, A CLASSE DEVE ESTENDER O Item
public class RubyItem extends Item {

    public RubyItem() {
        super(new Item.Properties() // Essa linha é obrigatória, faz a configuração padrão dos rubis
            
        );
    }
}
