// Stand-in for androidx.camera.core.ImageAnalysis (CameraX is not served here). There is no camera, so
// frames come only from feed(Bitmap): a test or caller hands in a picture, and every ImageAnalysis that
// ProcessCameraProvider has bound and that has an analyzer gets it as one YUV_420_888 frame (Y from the
// picture's luminance, U and V neutral, rotation 0) on its analyzer's executor. The builder's format,
// backpressure and resolution settings are kept in the builder and ignored.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.util.Size;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    private static final List<ImageAnalysis> BOUND = new CopyOnWriteArrayList<>();

    private volatile Executor executor;
    private volatile Analyzer analyzer;

    ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Null: no camera, so no resolution. */
    public ResolutionInfo getResolutionInfo() {
        return null;
    }

    @Override
    public void onBind() {
        BOUND.add(this);
    }

    @Override
    public void onUnbind() {
        BOUND.remove(this);
    }

    /**
     * Hands picture as one frame to the analyzer of every bound ImageAnalysis, each on its own
     * executor, and returns once they have all returned (so the executor must not be the calling
     * thread's looper). Returns false if no bound ImageAnalysis has an analyzer.
     */
    public static boolean feed(Bitmap picture) throws InterruptedException {
        boolean fed = false;
        for (ImageAnalysis use : BOUND) {
            Analyzer analyzer = use.analyzer;
            Executor executor = use.executor;
            if (analyzer == null) continue;
            ImageProxy frame = new Frame(picture);
            CountDownLatch done = new CountDownLatch(1);
            executor.execute(() -> {
                try {
                    analyzer.analyze(frame);
                } finally {
                    done.countDown();
                }
            });
            done.await();
            fed = true;
        }
        return fed;
    }

    /** A picture as a YUV_420_888 frame: Y is its luminance, U and V are 128 (no colour). */
    private static final class Frame implements ImageProxy {

        private final int width;
        private final int height;
        private final PlaneProxy[] planes;

        Frame(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] y = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                y[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
            }
            byte[] u = new byte[(width / 2) * (height / 2)];
            byte[] v = new byte[u.length];
            Arrays.fill(u, (byte) 128);
            Arrays.fill(v, (byte) 128);
            planes = new PlaneProxy[]{new Plane(y, width), new Plane(u, width / 2), new Plane(v, width / 2)};
        }

        @Override
        public void close() {
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public Image getImage() {
            return null;
        }
    }

    private static final class Plane implements ImageProxy.PlaneProxy {

        private final ByteBuffer buffer;
        private final int rowStride;

        Plane(byte[] bytes, int rowStride) {
            buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }
    }

    public static final class Builder {

        private int backpressureStrategy;
        private int outputImageFormat;
        private ResolutionSelector resolutionSelector;
        private int targetAspectRatio;
        private Size targetResolution;

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setOutputImageFormat(int outputImageFormat) {
            this.outputImageFormat = outputImageFormat;
            return this;
        }

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
