// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import java.util.List;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    /**
     * The name, animatable and transition ticks are dropped, so animations do not blend in as they
     * do in GeckoLib.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }

    public List<String> process() {
        animation = null;
        boolean playing = handler.handle(new AnimationState<>(this)) == PlayState.CONTINUE && animation != null;
        return playing ? animation.names() : List.of();
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum PlayState {
        CONTINUE,
        STOP
    }

    public static class AnimationState<A extends GeoAnimatable> {
        private final AnimationController<A> controller;
        AnimationState(AnimationController<A> controller) { this.controller = controller; }

        public PlayState setAndContinue(RawAnimation animation) {
            controller.animation = animation;
            return PlayState.CONTINUE;
        }
    }
}
