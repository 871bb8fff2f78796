// Stand-in for Minecraft's synced data type.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
