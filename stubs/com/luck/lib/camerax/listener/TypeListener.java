// Stand-in for PictureSelector camerax's TypeListener (the module is not served here): the cancel and
// confirm buttons the stand-in CaptureLayout shows after a recording.
package com.luck.lib.camerax.listener;

public interface TypeListener {

    void cancel();

    void confirm();
}
