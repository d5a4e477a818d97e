/*
 * Shows common pickers and dialogs: a bottom date/time wheel, a confirm message dialog,
 * single-choice and multi-choice bottom lists, and a custom dialog backed by a view binding. Each
 * function configures its window and shows it immediately. The user's choice is reported only
 * through the callback passed in. The exception is showDialog, which returns the CustomDialog from
 * build for the caller to handle. selectTime reads its range, initial time, title, column mask and
 * result callback from a DateBuilder that the caller's lambda fills.
 */
package com.talvalia.lib.ui.window

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.talvalia.lib.ui.R
import com.talvalia.lib.ui.widget.JTextView
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.util.XPopupUtils

import java.util.Calendar
import java.util.Date

object CommonWindow {

    //选择时间
    fun selectTime(activity: Activity, builder: DateBuilder.() -> Unit) {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val param = DateBuilder().apply(builder)

        //设置起始时间
        startDate.timeInMillis = TimeUtils.string2Millis(param.startTime)
        endDate.timeInMillis = TimeUtils.string2Millis(param.endTime)
        // currentTime is already epoch millis and sets the wheel's initial position.
        selectedDate.timeInMillis = param.currentTime

        //时间选择器 ，自定义布局
        var pvCustomTime: TimePickerView? = null
        // On confirm, the selected Date reaches the caller as epoch millis through param.block.
        pvCustomTime = TimePickerBuilder(activity) { date: Date, _ ->
            param.block(date.time)
        }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.window_date_time) { v: View? ->
                val tvSubmit = v!!.findViewById<View>(R.id.tv_confirm)
                val ivCancel = v.findViewById<View>(R.id.tv_cancel)
                val title = v.findViewById<View>(R.id.title)
                (title as JTextView).text(param.title)
                tvSubmit.setOnClickListener {
                    // returnData makes the picker deliver the current wheel value to the
                    // time-select callback above before the picker closes. Cancel only closes it.
                    pvCustomTime!!.returnData()
                    pvCustomTime!!.dismiss()
                }
                ivCancel.setOnClickListener { pvCustomTime!!.dismiss() }
            }.setType(param.type)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setItemVisibleCount(5)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有label。
            .setDecorView(activity.window.decorView.findViewById(android.R.id.content))
            .isDialog(true)
            .isAlphaGradient(false)
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.4f)
            .setDividerColor(Color.parseColor("#E6E6E6"))
            .build()
        // In dialog mode, the container is stretched to full width and pinned to the bottom, and
        // the window gets the slide animation and bottom gravity, so the picker appears as a
        // bottom sheet.
        val dialog: Dialog? = pvCustomTime.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )

            params.leftMargin = 0
            params.rightMargin = 0
            pvCustomTime.dialogContainerLayout.layoutParams = params
            val dialogWindow: Window? = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
        pvCustomTime.show()
    }

    /**
     * 选择二次
     */
    fun showConfirm(content: String, confirm: () -> Unit) =
        MessageDialog.show("提示", content, "确定", "取消")
            .setOkButton { baseDialog, v ->
                confirm()
                // confirm runs before the dialog is dismissed. The cancel button has no handler
                // here.
                baseDialog.dismiss()
                false
            }

    //气泡选择框
    fun <T> showSelect(
        context: Context,
        selectionList: List<T>,
        data: String?,
        map: (T) -> String,
        title: String = "请选择一项",
        onSelect: (IndexedValue<T>) -> Unit
    ) {
        // The current value is matched by its mapped label. indexOfFirst gives -1 when data is
        // null or not in the list, and that -1 is passed on as the checked position.
        val position = selectionList.indexOfFirst {
            map(it) == data
        }

        // Height is capped at half the screen, for example 1000 px on a 2000 px screen.
        val popupView = object : BottomListPopupView(context, 0, 0) {
            override fun getMaxHeight(): Int {
                return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
            }
        }
            .setStringData(title, selectionList.map {
                map(it)
            }.toTypedArray(), null)
            .setCheckedPosition(position)
            .setOnSelectListener { index, _ ->
                onSelect(IndexedValue(index, selectionList[index]!!))
            }

        XPopup.Builder(context)
            .moveUpToKeyboard(false) //弹窗不随软键盘上移
            .asCustom(popupView)
            .show()
    }

    //气泡选择框
    fun showSelect(
        context: Context,
        data: List<String>?,
        title: String = "请选择一项",
        onSelect: (IndexedValue<String>) -> Unit
    ) {
        // This is the same popup as above but over plain strings. The callback receives the shown
        // label directly, no row starts checked, and a null list is passed to setStringData as
        // null.
        val popupView = object : BottomListPopupView(context, 0, 0) {
            override fun getMaxHeight(): Int {
                return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
            }
        }
            .setStringData(title, data?.toTypedArray(), null)
            .setCheckedPosition(-1)
            .setOnSelectListener { index, text ->
                onSelect(IndexedValue(index, text))
            }

        XPopup.Builder(context)
            .moveUpToKeyboard(false) //弹窗不随软键盘上移
            .asCustom(popupView)
            .show()
    }

    //多选
    fun showMoreSelect(
        selectionList: List<String?>,
        data: List<String?>?,
        onMoreSelect: (List<Int>, List<String?>) -> Unit = { _, _ -> }
    ) {
        // The whole data list is shown. Each selectionList item becomes its position in data, and
        // items that are not found are dropped. For example, data [a, b, c] with selection [c, x]
        // preselects [2]. When data is null, every entry is dropped.
        BottomMenu.show(data).setTitle("请选择一项或多项")
            .setMaxHeight((ScreenUtils.getScreenHeight() * .5).toInt())
            .setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu>() {
                override fun onMultiItemSelect(
                    dialog: BottomMenu?,
                    text: Array<CharSequence>,
                    indexArray: IntArray
                ) {
                    // indexArray and text describe the chosen rows in parallel, and text is
                    // converted to Strings for the caller.
                    onMoreSelect(indexArray.toList(), text.map { it.toString() })
                }
            }).setSelection(
                selectionList.map {
                    data?.indexOf(it) ?: -1
                }
                    .filter {
                        it != -1
                    })
    }

    inline fun <reified VB : ViewBinding> showDialog(
        crossinline onBind: (dialog: CustomDialog, v: VB) -> Unit
    ): CustomDialog {
        // The binding class's static inflate(LayoutInflater, ViewGroup?, Boolean) is called by
        // reflection, which is why VB is reified. The inflater comes from the application context,
        // and the view has no parent.
        val binding = ReflectUtils.reflect(VB::class.java)
            .method("inflate", LayoutInflater.from(Utils.getApp()), null, false).get<VB>()
        // The binding is created once, and its root is given to DialogX. onBind hands back the
        // typed binding instead of the raw view.
        return CustomDialog.build(object : OnBindView<CustomDialog>(binding.root) {
            override fun onBind(dialog: CustomDialog, v: View) {
                onBind(dialog, binding)
            }
        })
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setMaskColor(Color.parseColor("#4D000000"))
    }


    /**
     * type masks the picker columns in label order: year, month, day, hour, minute, second. The
     * default therefore shows only the date. currentTime defaults to the moment the builder is
     * created.
     */
    class DateBuilder(var block: (Long) -> Unit = {}) {
        var title: String = "选择日期"
        var startTime = "2010-01-01 00:00:00"
        var endTime = "2099-12-30 23:59:59"
        var currentTime = System.currentTimeMillis()
        var type = booleanArrayOf(true, true, true, false, false, false)
    }
}
