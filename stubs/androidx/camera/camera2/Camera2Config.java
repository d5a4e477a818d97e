// Stand-in for androidx.camera.camera2.Camera2Config (not served here): gives the default CameraXConfig.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
