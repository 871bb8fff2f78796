// Stand-in for Minecraft's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252529_ = degrees -> new Quaternionf().rotationX((float) Math.toRadians(degrees));
    Quaternionf m_252977_(float degrees);
}
