// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.*;

/**
 * Records only names, not GeckoLib's looping stages.
 */
public final class RawAnimation {
    private final List<String> names = new ArrayList<>();
    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String name) {
        names.add(name);
        return this;
    }

    public List<String> names() { return names; }
}
