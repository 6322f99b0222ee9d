/*
 * Declares the mod's item register under the "jewelry_econ" namespace and queues two entries, ruby
 * and pear, each built by its own class's no-argument constructor. The DeferredItem fields are
 * handles that resolve only after the register is dispatched, so those constructors run at that
 * point and not when this class loads. Entries take effect only once REGISTRY is registered with
 * the mod event bus.
 */
package net.mcreator.jewelryecon.init;

import net.mcreator.jewelryecon.item.PearItem;
import net.mcreator.jewelryecon.item.RubyItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

// DEFINIÇÃO DOS ITENS
public class JewelryEconModItems{

    /*
    Sobre o que faz esse código?

    DeferredRegister é basicamente uma lista de objetos, que só serão guardados
    no jogo quando o "carregamento do registro" ("registry dispatch") ocorrer.
    */
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(
        "jewelry_econ"
        // Nome do mod
    );

    // Aqui nósideclaramos o RUBI e a PEAR, guardamos como DeferredItem e vinculamos eles a classe de itens que criamos ("RubyItem" e "PearItem")
    public static final DeferredItem<Item> RUBY = REGISTRY.register(
            "ruby",
            RubyItem::new
    );
    /**
     * Names must be unique within this register; this entry's registry id becomes
     * jewelry_econ:pear.
     */
    public static final DeferredItem<Item> PEAR = REGISTRY.register(
            "pear",
            PearItem::new
    );
}
