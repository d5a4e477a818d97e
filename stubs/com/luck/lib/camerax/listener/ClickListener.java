// Stand-in for PictureSelector camerax's ClickListener (the module is not served here): the stand-in
// CaptureLayout's left (close) button.
package com.luck.lib.camerax.listener;

public interface ClickListener {

    void onClick();
}
