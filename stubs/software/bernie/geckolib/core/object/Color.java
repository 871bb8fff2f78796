// Stand-in for GeckoLib's Color.
package software.bernie.geckolib.core.object;

public record Color(int argbInt) {
    public static final Color WHITE = new Color(0xFFFFFFFF);
    public static Color ofOpaque(int rgb) { return new Color(0xFF000000 | rgb); }
}
