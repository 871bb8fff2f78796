// Stand-in for Minecraft's RegistryAccess, which recipes receive and this mod's recipe does not read.
package net.minecraft.core;

public interface RegistryAccess {
}
