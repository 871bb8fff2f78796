// Stand-in for Minecraft's Arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(Level level, double x, double y, double z) {
        super(EntityType.ARROW, level);
        m_6034_(x, y, z);
    }
}
