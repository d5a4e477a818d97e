// Stand-in for com.zlw.main.recorderlib.recorder.RecordConfig (not served here): the recording settings
// RecordManager uses. The audio is always 16 kHz mono 16-bit PCM; the format only picks the container:
// PCM writes the raw samples, MP3 and WAV both write a WAV file (there is no MP3 encoder here).
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        MP3,
        WAV,
        PCM
    }

    private RecordFormat format = RecordFormat.WAV;
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }
}
