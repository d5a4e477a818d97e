/*
 * Supplies engines to the picture selector library. Image loading goes to the Glide-based engine
 * that GlideEngine.createGlideEngine() returns, while the sandbox, URI-to-file, both compression,
 * video player, loader-data and bridge-loader factories return null. The layout listener answers 0
 * for every request. The result listener only logs how many items were picked, or that picking was
 * cancelled.
 */
package com.talvalia.lib.ui.utils;

import android.util.Log;

import com.luck.picture.lib.basic.IBridgeLoaderFactory;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PictureSelectorEngineImp implements PictureSelectorEngine {
    private static final String TAG = "PictureSelectorEngineImp";

    @Override
    public ImageEngine createImageLoaderEngine() {
        return GlideEngine.createGlideEngine();
    }


    @Override
    public SandboxFileEngine createSandboxFileEngine() {
        return null;
    }


    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }


    @Override
    public CompressFileEngine createCompressFileEngine() {
        return null;
    }


    @Override
    public CompressEngine createCompressEngine() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        // Returns 0 for every context and resource source, whichever is asked for.
        return (context, resourceSource) -> 0;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Reads result.size(), so it expects a non-null list.
                Log.i(TAG, "onResult:" + result.size());
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector onCancel");
            }
        };
    }
}
