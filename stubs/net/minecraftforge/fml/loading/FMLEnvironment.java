// Stand-in for Forge's FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Server by default here; Forge sets it from the running side.
     */
    public static Dist dist = Dist.DEDICATED_SERVER;
    private FMLEnvironment() { }
}
