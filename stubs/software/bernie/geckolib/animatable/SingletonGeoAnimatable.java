// Stand-in for GeckoLib's singleton animatable (one object, such as an Item, for many instances).
package software.bernie.geckolib.animatable;

import java.util.*;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED = new HashSet<>();
    static void registerSyncedAnimatable(GeoAnimatable animatable) { SYNCED.add(animatable); }
}
