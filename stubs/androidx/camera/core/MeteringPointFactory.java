// Stand-in for androidx.camera.core.MeteringPointFactory (CameraX is not served here): makes the point
// for a tap; the stand-in camera supports no focus metering, so it is never used.
package androidx.camera.core;

public class MeteringPointFactory {

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x, y);
    }
}
