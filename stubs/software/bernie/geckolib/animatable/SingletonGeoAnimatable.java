// Stand-in for GeckoLib's SingletonGeoAnimatable; there is no network to sync animations over.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    static void registerSyncedAnimatable(GeoAnimatable animatable) { }
}
