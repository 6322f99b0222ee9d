// Stand-in for the loader (NeoForge 21.1): entries queued under a mod id, registered at the registry dispatch.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final ResourceKey<? extends Registry<T>> registryKey;
    final String namespace;
    final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static Items createItems(String modid) {
        return new Items(modid);
    }

    /** The entries enter their registry when this bus posts its registry event. */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach((id, supplier) -> event.register(registryKey, id, supplier::get)));
    }

    public static class Items extends DeferredRegister<Item> {

        Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
            // A repeated name silently replaces the earlier supplier here, while NeoForge's
            // DeferredRegister throws IllegalArgumentException on a duplicate registration.
            entries.put(id, supplier);
            return new DeferredItem<>(id);
        }
    }
}
