// Stand-in for the game (Minecraft 1.21.1): the components that a parsed item sets.
package net.minecraft.core.component;

import java.util.Map;

public record DataComponentPatch(Map<DataComponentType<?>, Object> map) {
}
