/*
 * Scans codes with the camera and returns the decoded text to the calling activity. createAnalyzer
 * limits decoding to a centered crop of the preview. When a result arrives, onScanResultCallback
 * stops analysis, stores the text under CameraScan.SCAN_RESULT and finishes with RESULT_OK.
 */
package com.talvalia.jiadian.common

import android.content.Intent
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer

class QRCodeScanActivity : BarcodeCameraScanActivity() {

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
    }

    override fun createAnalyzer(): Analyzer<Result> {
        // 自定义识码区域占比和多种码的识别
        val config = DecodeConfig()
        config.setHints(DecodeFormatManager.DEFAULT_HINTS) //识别多种格式的码
            .setFullAreaScan(false) //不进行全区域识别
            .setAreaRectRatio(0.8f) //识别区域比例，在预览区域裁剪基于此比例的一个矩形进行扫码识别
            .setAreaRectVerticalOffset(0) //识别区域垂直方向偏移量，为0表示居中
            .setAreaRectHorizontalOffset(0) //识别区域水平方向偏移量，为0表示居中
        return MultiFormatAnalyzer(config)
    }

    override fun getLayoutId(): Int {
        return super.getLayoutId()
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Stops analysis of further frames, so a later frame cannot deliver a second result while
        // the activity is finishing.
        getCameraScan().setAnalyzeImage(false)
        val intent = Intent()
        // The decoded text is the only extra set on the result intent; the caller reads it with
        // the same key.
        intent.putExtra(CameraScan.SCAN_RESULT, result.result.text)

        setResult(RESULT_OK, intent)
        finish()
    }
}
