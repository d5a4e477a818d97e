// Stand-in for PictureSelector camerax's CaptureListener (the module is not served here): what the
// stand-in CaptureLayout's record button reports.
package com.luck.lib.camerax.listener;

public interface CaptureListener {

    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void changeTime(long duration);

    void recordZoom(float zoom);

    void recordError();
}
