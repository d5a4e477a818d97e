// Stand-in for androidx.camera.core.FocusMeteringAction (CameraX is not served here): a focus request
// on one point.
package androidx.camera.core;

public final class FocusMeteringAction {

    private final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static class Builder {

        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
