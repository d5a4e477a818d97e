// Stand-in for androidx.camera.core.CameraSelector (CameraX is not served here): the lens facing asked
// for, kept; the stand-in ProcessCameraProvider has no camera to pick.
package androidx.camera.core;

public final class CameraSelector {

    private final Integer lensFacing;

    CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {

        private Integer lensFacing;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
