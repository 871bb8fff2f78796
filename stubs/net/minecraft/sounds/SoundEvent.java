// Stand-in for Minecraft's SoundEvent; only its identity matters here.
package net.minecraft.sounds;

public final class SoundEvent {
}
