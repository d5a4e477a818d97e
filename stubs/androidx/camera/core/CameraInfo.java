// Stand-in for androidx.camera.core.CameraInfo (CameraX is not served here): the state camera-scan reads.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {

    /** TorchState.OFF or TorchState.ON */
    LiveData<Integer> getTorchState();

    LiveData<ZoomState> getZoomState();

    boolean hasFlashUnit();

    boolean isFocusMeteringSupported(FocusMeteringAction action);
}
