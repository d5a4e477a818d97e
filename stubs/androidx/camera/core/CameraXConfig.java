// Stand-in for androidx.camera.core.CameraXConfig (not served here): the configuration an Application
// provides to CameraX. It holds nothing, as there is no camera device here.
package androidx.camera.core;

public final class CameraXConfig {

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
