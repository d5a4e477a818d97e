// Stand-in for androidx.camera.core.MeteringPoint (CameraX is not served here): a point to focus on.
package androidx.camera.core;

public class MeteringPoint {

    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
