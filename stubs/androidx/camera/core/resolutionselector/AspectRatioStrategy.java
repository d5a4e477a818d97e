// Stand-in for androidx.camera.core.resolutionselector.AspectRatioStrategy (CameraX is not served here):
// the two strategies camera-scan picks from, kept in a ResolutionSelector and not applied.
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {

    public static final AspectRatioStrategy RATIO_4_3_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy();
    public static final AspectRatioStrategy RATIO_16_9_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy();

    private AspectRatioStrategy() {
    }
}
