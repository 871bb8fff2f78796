// Stand-in for GeckoLib's AnimatableManager.
package software.bernie.geckolib.core.animation;

import java.util.*;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager {
    private final List<AnimationController<?>> controllers = new ArrayList<>();
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar(controllers)); }
    public List<AnimationController<?>> getAnimationControllers() { return controllers; }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... added) {
            controllers.addAll(List.of(added));
            return this;
        }
    }
}
