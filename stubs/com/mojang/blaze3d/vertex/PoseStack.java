// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));
    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }
    public void m_85849_() { poses.pop(); }
    public void m_85837_(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }
    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }
    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }
    /**
     * Returns the bare matrix, whereas Minecraft's PoseStack returns a Pose entry pairing this
     * matrix with a normal matrix; this stub keeps no normal matrix, so rotate and scale change
     * only the position matrix.
     */
    public Matrix4f last() { return poses.peek(); }
    public boolean clear() { return poses.size() == 1; }
}
