// Stand-in for androidx.camera.core.ImageProxy (CameraX is not served here): a YUV_420_888 frame as
// camera-scan reads it (three planes with row and pixel strides).
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** The android.media.Image behind the frame, or null if there is none. */
    Image getImage();

    interface PlaneProxy {

        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
