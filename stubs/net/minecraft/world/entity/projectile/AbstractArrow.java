// Stand-in for Minecraft's arrow base class.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    @Override
    protected void m_8097_() { }
    @Override
    protected void m_7378_(CompoundTag tag) { }
    @Override
    protected void m_7380_(CompoundTag tag) { }
}
