// Stand-in for com.zlw.main.recorderlib.RecordManager (not served here): records from the microphone
// through android.media.AudioRecord into a file in the configured directory (default
// <filesDir>/Record), 16 kHz mono 16-bit. stop() ends the recording, finishes the file and hands it to
// the result listener before it returns.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final String TAG = "RecordManager";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int WAV_HEADER_SIZE = 44;

    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordConfig recordConfig = new RecordConfig();
    private boolean debug;
    private RecordResultListener recordResultListener;

    private AudioRecord audioRecord;
    private Thread thread;
    private File file;
    private volatile boolean recording;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        debug = showLog;
        recordConfig.setRecordDir(new File(application.getFilesDir(), "Record").getAbsolutePath());
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public synchronized void start() {
        if (recording) {
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            // No microphone or no RECORD_AUDIO permission: nothing is recorded.
            Log.e(TAG, "AudioRecord could not be initialized");
            record.release();
            return;
        }
        boolean wav = recordConfig.getFormat() != RecordConfig.RecordFormat.PCM;
        File dir = new File(recordConfig.getRecordDir());
        dir.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File target = new File(dir, name + (wav ? ".wav" : ".pcm"));
        FileOutputStream out;
        try {
            out = new FileOutputStream(target);
            if (wav) {
                out.write(new byte[WAV_HEADER_SIZE]);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + target, e);
            record.release();
            return;
        }
        audioRecord = record;
        file = target;
        recording = true;
        record.startRecording();
        thread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try {
                while (recording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "cannot write " + target, e);
            } finally {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }, "RecordManager");
        thread.start();
        if (debug) {
            Log.d(TAG, "recording to " + target);
        }
    }

    public void stop() {
        File result;
        synchronized (this) {
            if (!recording) {
                return;
            }
            recording = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            thread = null;
            result = file;
            file = null;
            if (recordConfig.getFormat() != RecordConfig.RecordFormat.PCM) {
                writeWavHeader(result);
            }
        }
        if (debug) {
            Log.d(TAG, "recorded " + result + " (" + result.length() + " bytes)");
        }
        if (recordResultListener != null) {
            recordResultListener.onResult(result);
        }
    }

    private static void writeWavHeader(File wav) {
        long dataSize = wav.length() - WAV_HEADER_SIZE;
        int channels = 1;
        int bitsPerSample = 16;
        long byteRate = (long) SAMPLE_RATE * channels * bitsPerSample / 8;
        byte[] h = new byte[WAV_HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        putLe(h, 4, dataSize + 36, 4);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putLe(h, 16, 16, 4);
        putLe(h, 20, 1, 2);
        putLe(h, 22, channels, 2);
        putLe(h, 24, SAMPLE_RATE, 4);
        putLe(h, 28, byteRate, 4);
        putLe(h, 32, channels * bitsPerSample / 8, 2);
        putLe(h, 34, bitsPerSample, 2);
        putAscii(h, 36, "data");
        putLe(h, 40, dataSize, 4);
        try (RandomAccessFile raf = new RandomAccessFile(wav, "rw")) {
            raf.write(h);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + wav, e);
        }
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putLe(byte[] b, int at, long v, int n) {
        for (int i = 0; i < n; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
