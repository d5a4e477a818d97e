// Stand-in for androidx.camera.core.resolutionselector.ResolutionStrategy (CameraX is not served here):
// a bound size and fallback rule, kept and not applied.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {

    private final Size boundSize;
    private final int fallbackRule;

    public ResolutionStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
