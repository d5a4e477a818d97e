/*
 * Base class for dialog fragments whose content is a ViewBinding created by reflection.
 * onCreateView calls the static inflate on the class from arguments(0). onViewCreated marks the
 * fragment initialized and calls initLayout. onStart then pushes the overridable size, gravity,
 * dim and animation values into the dialog window.
 */
package com.talvalia.lib.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import com.talvalia.lib.core.ext.arguments

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    var isInitialize: Boolean = false
    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    /**
     * 控件初始化
     */
    abstract fun initLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = ReflectUtils.reflect(arguments(0)).method(
            "inflate",
            inflater,
            container,
            false
        ).get()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initLayout runs and never reset in this class.
        isInitialize = true
        dialog?.window!!.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dialog?.setCanceledOnTouchOutside(true)
        initLayout()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = getWidth()
                layoutParams.height = getHeight()
                layoutParams.gravity = getGravity()
                // With the default alpha of 0.4, dimAmount is 0.6; FLAG_DIM_BEHIND is needed for
                // the dim to show.
                layoutParams.dimAmount = 1f - getAlpha()
                layoutParams.flags = layoutParams.flags or LayoutParams.FLAG_DIM_BEHIND
                window.attributes = layoutParams
                window.setWindowAnimations(getWindowAnim())
            }
        }
    }

    /**
     * 宽
     */
    open fun getWidth(): Int {
        // With the defaults, the dialog spans the screen width, wraps its content height and sits
        // centered.
        return LayoutParams.MATCH_PARENT
    }

    /**
     * 高
     */
    open fun getHeight(): Int {
        return LayoutParams.WRAP_CONTENT
    }

    /**
     * 重力
     */
    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 透明度
     */
    open fun getAlpha(): Float {
        // Higher values dim less: 1 gives no dim, and 0 gives a fully dark background.
        return 0.4f
    }

    /**
     * 动画
     */
    open fun getWindowAnim(): Int {
        return 0
    }
}
