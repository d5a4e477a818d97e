package com.talvalia.lib.ui.help

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.basic.PictureSelector
import com.talvalia.lib.ui.utils.GlideEngine

/**
 * 相册选择: 打开 PictureSelector 并读取它返回的结果
 */
class PhotoHelp {

    /**
     * What to pick. chooseMode is a SelectMimeType (1 = images), cameraType the SelectMimeType the
     * in-album camera takes, orientation an ActivityInfo screen orientation (1 = portrait) and
     * videoQuality 1 = high, 0 = low.
     */
    class SelectMedia(
        val requestCode: Int,
        val chooseMode: Int,
        val maxSelectNum: Int,
        val minSelectNum: Int,
        val isDisplayCamera: Boolean,
        val cameraType: Int,
        val orientation: Int,
        val videoQuality: Int,
        val maxVideoSelectNum: Int,
        val isGif: Boolean
    )

    companion object {

        /**
         * Opens the album; the result comes back to activity.onActivityResult with
         * selectMedia.requestCode.
         */
        fun openPhoto(activity: Activity, selectMedia: SelectMedia) {
            PictureSelector.create(activity)
                .openGallery(selectMedia.chooseMode)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(selectMedia.maxSelectNum)
                .setMinSelectNum(selectMedia.minSelectNum)
                .isDisplayCamera(selectMedia.isDisplayCamera)
                .setOfAllCameraType(selectMedia.cameraType)
                .setRequestedOrientation(selectMedia.orientation)
                .setVideoQuality(selectMedia.videoQuality)
                .setMaxVideoSelectNum(selectMedia.maxVideoSelectNum)
                .isGif(selectMedia.isGif)
                .forResult(selectMedia.requestCode)
        }

        /**
         * The paths of the picked media (the edited or compressed file when there is one).
         */
        fun obtainSimpleResult(data: Intent): List<String> {
            return PictureSelector.obtainSelectorList(data).map { it.availablePath }
        }
    }
}
