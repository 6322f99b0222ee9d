// Stand-in for the loader (NeoForge 21.1): a handle on a queued item, bound once it is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Supplier<T> {
    private final ResourceLocation id;

    DeferredItem(ResourceLocation id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) BuiltInRegistries.ITEM.getHolder(id).orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + id)).value();
    }
}
