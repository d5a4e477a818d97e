// Stand-in for androidx.camera.core.ResolutionInfo (CameraX is not served here). With no camera the
// stand-in use cases have no resolution, so they return no ResolutionInfo.
package androidx.camera.core;

import android.util.Size;

public class ResolutionInfo {

    private final Size resolution;

    ResolutionInfo(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}
