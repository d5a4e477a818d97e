// Stand-in for androidx.camera.core.resolutionselector.ResolutionSelector (CameraX is not served here):
// the settings camera-scan makes, kept; there is no camera to pick a resolution from.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {

    private final AspectRatioStrategy aspectRatioStrategy;
    private final ResolutionStrategy resolutionStrategy;
    private final ResolutionFilter resolutionFilter;

    ResolutionSelector(AspectRatioStrategy aspectRatioStrategy, ResolutionStrategy resolutionStrategy,
            ResolutionFilter resolutionFilter) {
        this.aspectRatioStrategy = aspectRatioStrategy;
        this.resolutionStrategy = resolutionStrategy;
        this.resolutionFilter = resolutionFilter;
    }

    public static final class Builder {

        private AspectRatioStrategy aspectRatioStrategy;
        private ResolutionStrategy resolutionStrategy;
        private ResolutionFilter resolutionFilter;

        public Builder setAspectRatioStrategy(AspectRatioStrategy aspectRatioStrategy) {
            this.aspectRatioStrategy = aspectRatioStrategy;
            return this;
        }

        public Builder setResolutionStrategy(ResolutionStrategy resolutionStrategy) {
            this.resolutionStrategy = resolutionStrategy;
            return this;
        }

        public Builder setResolutionFilter(ResolutionFilter resolutionFilter) {
            this.resolutionFilter = resolutionFilter;
            return this;
        }

        /**
         * Unset strategies stay null in this stub, unlike CameraX, whose builder defaults the
         * aspect ratio strategy to 4:3 with automatic fallback.
         */
        public ResolutionSelector build() {
            return new ResolutionSelector(aspectRatioStrategy, resolutionStrategy, resolutionFilter);
        }
    }
}
