// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12055_ = new SoundEvent();
    public static final SoundEvent f_12012_ = new SoundEvent();
    public static final SoundEvent f_11745_ = new SoundEvent();
    public static final SoundEvent f_11794_ = new SoundEvent();
    private SoundEvents() { }
}
