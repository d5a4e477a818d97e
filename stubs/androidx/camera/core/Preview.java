// Stand-in for androidx.camera.core.Preview (CameraX is not served here): there is no camera, so no
// frames reach the surface provider and the stand-in PreviewView shows nothing.
package androidx.camera.core;

import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class Preview extends UseCase {

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Null: no camera, so no resolution. */
    public ResolutionInfo getResolutionInfo() {
        return null;
    }

    public static final class Builder {

        private ResolutionSelector resolutionSelector;

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
