// Stand-in for com.zlw.main.recorderlib.recorder.listener.RecordResultListener (not served here): gets
// the finished recording's file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    void onResult(File result);
}
