// Stand-in for GeckoLib's animatable item.
package software.bernie.geckolib.animatable;

public interface GeoItem extends SingletonGeoAnimatable {
}
