// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;

public record RegisterEvent(ResourceKey<?> registryKey) {
}
