// Stand-in for Minecraft's WitherBoss.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class WitherBoss extends LivingEntity {
    /**
     * Starts at the 20 health of LivingEntity here, not the 300 a wither has in Minecraft.
     */
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) { super(type, level); }
}
