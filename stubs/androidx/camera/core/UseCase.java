// Stand-in for androidx.camera.core.UseCase (CameraX is not served here): the base of Preview and
// ImageAnalysis. The stand-in ProcessCameraProvider calls onBind/onUnbind as it binds and unbinds one.
package androidx.camera.core;

public abstract class UseCase {

    public void onBind() {
    }

    public void onUnbind() {
    }
}
