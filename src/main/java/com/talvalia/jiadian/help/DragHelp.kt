/*
 * Shows a floating copy of a list row as its own application window and keeps it over the row's
 * current screen position. createDragWindow inflates the copy, fills its texts from the
 * StationEntity and adds it to the WindowManager. update moves that same LayoutParams object to
 * the holder's new position, and remove detaches the view. update and remove work only through the
 * view and LayoutParams held by the instance createDragWindow returns, so callers must keep that
 * instance for the whole drag.
 */
package com.talvalia.jiadian.help

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.talvalia.jiadian.databinding.AdapterMainConfigBinding
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.lib.core.ext.locationOnScreenRect
import com.talvalia.lib.ui.adapter.JVBHolder

class DragHelp(
    private val view: View,
    private val layoutParams: WindowManager.LayoutParams
) {

    companion object {
        fun createDragWindow(
            helper: JVBHolder<AdapterMainConfigBinding>,
            item: StationEntity
        ): DragHelp {
            val context = helper.itemView.context
            val innerBinding = AdapterMainConfigBinding.inflate(LayoutInflater.from(context))
            innerBinding.name.text = item.name.orEmpty()
            innerBinding.address.text = item.address.orEmpty()
            innerBinding.area.text = item.address.orEmpty()

            // 获取窗口管理器
            val windowManager = context.getSystemService(WindowManager::class.java)!!
            // 获取itemView在屏幕上的坐标
            val location = helper.itemView.locationOnScreenRect()


            // 创建窗口参数
            val layoutParams = WindowManager.LayoutParams().apply {
                // Size is copied from the row's last measure pass, so a row that has not been laid
                // out yet yields a zero-sized window.
                width = helper.itemView.measuredWidth
                height = helper.itemView.measuredHeight
                // Not focusable and not touch-modal, so touches outside this small window still
                // reach the windows underneath.
                flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                format = PixelFormat.TRANSPARENT
                dimAmount = 0.1f
                x = location.left
                // The status bar height is subtracted so the copy sits over the row; update
                // repeats the same calculation for each move.
                y = location.top - BarUtils.getStatusBarHeight() // 减去状态栏高度
                gravity = Gravity.START or Gravity.TOP
                type = WindowManager.LayoutParams.TYPE_APPLICATION
            }

            // 添加到窗口
            windowManager.addView(innerBinding.root, layoutParams)
            innerBinding.root.alpha = 0.9f

            return DragHelp(innerBinding.root, layoutParams)

        }
    }

    fun update(helper: RecyclerView.ViewHolder) {
        val context = helper.itemView.context
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        val location = helper.itemView.locationOnScreenRect()

        layoutParams.x = location.left
        layoutParams.y = location.top - BarUtils.getStatusBarHeight()
        // Once remove has detached the view this check turns later updates into no-ops instead of
        // window manager calls.
        if (view.isAttachedToWindow) windowManager.updateViewLayout(view, layoutParams)
    }

    fun remove() {
        if (view.isAttachedToWindow) {
            view.context.getSystemService(WindowManager::class.java)!!.removeView(view)
        }
    }


}
