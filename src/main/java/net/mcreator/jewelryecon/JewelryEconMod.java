package net.mcreator.jewelryecon;

import net.mcreator.jewelryecon.init.JewelryEconModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The class the loader constructs for jewelry_econ, with the mod event bus.
 */
@Mod("jewelry_econ")
public class JewelryEconMod {

    public JewelryEconMod(IEventBus modEventBus) {
        JewelryEconModItems.REGISTRY.register(modEventBus);
    }
}
