/*
 * Base activity that hosts each screen's own view binding inside a shared outer layout with a
 * configurable header, an error layer and a child container. onCreate registers the activity with
 * AppManager, styles the status bar, then loadView inflates the outer layout, lets the subclass
 * fill a HeaderConfigurator through initHeader, applies it in loadHeader, and reflectively
 * inflates the subclass binding into layoutChild before onCreateView runs. Context, resources,
 * configuration and saved-state hooks pass first through one replaceable interceptor, and its
 * result then goes to super and to every registered callback. A touch down outside a focused
 * EditText hides the soft keyboard.
 */
package com.talvalia.lib.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ReflectUtils
import com.gyf.immersionbar.ImmersionBar
import com.talvalia.lib.base.databinding.ActivityBaseBinding
import com.talvalia.lib.base.databinding.LayoutHeaderBinding
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.config.WindowConfig
import com.talvalia.lib.core.ext.expand
import com.talvalia.lib.core.ext.gone
import com.talvalia.lib.core.ext.invisible
import com.talvalia.lib.core.ext.pointInView
import com.talvalia.lib.core.ext.visible
import com.talvalia.lib.core.help.ViewBindingHelp
import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.core.utils.AndroidBug5497Workaround
import com.talvalia.lib.core.utils.AppManager

abstract class BaseActivity<VB : ViewBinding> : SwipeBackActivity(), JNetView, IActivityCallback {

    /**
     * Assigned only at the end of loadView by the reflective inflate, so reading it before
     * loadView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        protected set

    protected lateinit var mainBinding: ActivityBaseBinding

    protected lateinit var headerBinding: LayoutHeaderBinding

    protected val headerConfigurator: HeaderConfigurator by lazy {
        HeaderConfigurator()
    }

    private val attributesCallbacks: ArrayList<IAttributesCallback> by lazy {
        ArrayList()
    }

    /**
     * Anonymous instance that overrides nothing, so it behaves as the IAttributesInterceptor
     * defaults until setAttributesInterceptor replaces it.
     */
    private var attributesInterceptor: IAttributesInterceptor = object : IAttributesInterceptor {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        initStatusBar()
        // loadView must run before onCreateView so that binding, mainBinding and headerBinding are
        // initialized when the subclass builds its UI; initKeyboard then runs once the content
        // view is set.
        loadView()
        onCreateView(savedInstanceState)
        initKeyboard()
    }

    override fun attachBaseContext(newBase: Context) {
        // The interceptor may return a different context, and that same context goes to super and
        // to every callback.
        val base = attributesInterceptor.attachBaseContext(newBase)
        super.attachBaseContext(base)
        for (callback in attributesCallbacks) {
            callback.attachBaseContext(base)
        }
    }

    protected open fun initKeyboard() {
        if (keyboardEnable()) {
            AndroidBug5497Workaround.assistActivity(this)
        }
    }

    protected open fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
        }.init()
    }

    protected open fun loadView() {
        val inflateBinding = ActivityBaseBinding.inflate(layoutInflater)
        headerBinding = inflateBinding.layoutHeader
        setContentView(inflateBinding.root)
        mainBinding = inflateBinding
        // initHeader runs before loadHeader so that whatever the subclass sets on the configurator
        // is what gets applied to the header views.
        initHeader(headerConfigurator)
        loadHeader()
        mainBinding.mainEventLinearLayout.setOnTouchEvent {
            mainTouchEvent(it)
        }
        // Swipe-back is switched off for every screen that goes through this loadView.
        setSwipeBackEnable(false)
        // 通过反射调用子类 ViewBinding 的 inflate 方法，加载到 layoutChild 中
        val type = ViewBindingHelp.getVBType(this)
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) with
        // attachToParent true, so the subclass layout is added under layoutChild rather than
        // replacing the content view.
        binding = ReflectUtils.reflect(type as Class<*>).method("inflate", layoutInflater, mainBinding.layoutChild, true).get()
    }

    /**
     * 头部自定义摆放
     */
    private fun loadHeader() {
        headerBinding.root.setBackgroundColor(headerConfigurator.backgroundColor)
        headerBinding.root.elevation = headerConfigurator.elevation
        headerBinding.root.layoutParams.width = headerConfigurator.width
        headerBinding.root.layoutParams.height = headerConfigurator.height
        // Only the top padding comes from the configurator; left, right and bottom keep the values
        // the header layout already had.
        headerBinding.root.setPadding(
            headerBinding.root.paddingLeft,
            headerConfigurator.paddingTop,
            headerBinding.root.paddingRight,
            headerBinding.root.paddingBottom
        )
        // When immersed, layoutMain's top is reconnected to the parent's top, so the main area
        // starts at the top of the root instead of where the layout first placed it.
        if (headerConfigurator.immersed) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mainBinding.root)
            constraintSet.connect(mainBinding.layoutMain.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.applyTo(mainBinding.root)
        }
        // Each icon entry configures the one header view matching its type; a later entry with the
        // same type overwrites the earlier one's settings.
        headerConfigurator.icons.forEach {
            val view = when (it.type) {
                IconType.BACK -> headerBinding.back
                IconType.TITLE -> headerBinding.title
                IconType.TITLE_LEFT -> headerBinding.titleLeft
                IconType.RIGHT -> headerBinding.right
                IconType.RIGHT_SECOND -> headerBinding.rightSecond
            }
            view.background = it.drawable
            view.text = it.text
            // textSize is treated as pixels, not sp, so a value of 48 renders at 48 px on every
            // density.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.textSize.toFloat())
            view.setTextColor(it.textColor)
            view.typeface = it.typeface
            view.expand(it.clickExpand, it.clickExpand)
            view.layoutParams.width = it.width
            view.layoutParams.height = it.height
            // A listener is set only when click is non-null, so an icon without a click keeps any
            // listener it already had.
            it.click?.apply {
                view.setOnClickListener {
                    invoke()
                }
            }
        }
    }

    /**
     * 头部自定义
     */
    protected abstract fun initHeader(config: HeaderConfigurator)

    protected open fun keyboardEnable() = true

    /**
     * 隐藏头部
     */
    protected open fun hideHeader() {
        mainBinding.layoutHeader.root.gone()
    }

    /**
     * 显示头部
     */
    protected open fun showHeader() {
        mainBinding.layoutHeader.root.visible()
    }

    /**
     * 主页触摸事件
     */
    open fun mainTouchEvent(event: MotionEvent) = Unit

    /**
     * 设置错误页面
     */
    protected fun setErrorView(binding: ViewBinding) {
        // Each call adds one more view to layoutError; the child is made invisible rather than
        // gone, so it keeps its layout space.
        mainBinding.layoutError.addView(binding.root)
        mainBinding.layoutChild.invisible()
    }

    /**
     * 设置是否拦截子布局触摸事件
     */
    protected fun setChildInterceptEvent(intercept: Boolean) {
        mainBinding.layoutChild.setInterceptEvent(intercept)
    }

    /**
     * 隐藏错误页面
     */
    fun hideError() {
        // Reverses showError; the error layer is set gone here but only visible in showError.
        mainBinding.layoutError.gone()
        mainBinding.layoutChild.visible()
    }

    /**
     * 显示错误页面
     */
    fun showError() {
        mainBinding.layoutError.visible()
        mainBinding.layoutChild.invisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN, and the event is always passed on to super afterwards, so
        // hiding the keyboard never consumes the touch.
        if (isOutsideCloseKeyboard() && ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 点击焦点区域外自动关闭输入法
     */
    open fun isOutsideCloseKeyboard(): Boolean {
        return true
    }

    /**
     * 当前焦点是否需要隐藏输入法
     *
     * @param v     焦点控件
     * @param event 事件
     * @return 是否需要隐藏
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Raw coordinates are screen-relative; when the focus is null or not an EditText this
        // returns false and the keyboard stays as it is.
        return v is EditText && !v.pointInView(event.rawX, event.rawY)
    }

    /**
     * 加载UI
     */
    protected abstract fun onCreateView(savedInstanceState: Bundle?)

    override fun onFill(bean: JBaseData<*>) {
        WindowConfig.toastImpl.toast(bean.message())
    }

    /**
     * 错误
     */
    override fun onError(cause: Throwable) {
        // The throwable's message may be null and is handed to the toast implementation unchanged.
        WindowConfig.toastImpl.toast(cause.message)
    }

    /**
     * 显示Dialog
     */
    override fun showLoading() {
        WindowConfig.loadingImpl.showLoading(this)
    }

    /**
     * 隐藏Dialog
     */
    override fun hideLoading() {
        WindowConfig.loadingImpl.hideLoading()
    }

    /**
     * 获取生命周期
     */
    override fun lifecycle(): Lifecycle {
        return lifecycle
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Super and all callbacks receive the bundle the interceptor returns, which may differ
        // from outState.
        val bundle = attributesInterceptor.onSaveInstanceState(outState)
        super.onSaveInstanceState(bundle)
        for (callback in attributesCallbacks) {
            callback.onSaveInstanceState(bundle)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val bundle = attributesInterceptor.onRestoreInstanceState(savedInstanceState)
        super.onRestoreInstanceState(bundle)
        for (callback in attributesCallbacks) {
            callback.onRestoreInstanceState(bundle)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (callback in attributesCallbacks) {
            callback.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (callback in attributesCallbacks) {
            callback.onDetachedFromWindow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (callback in attributesCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Callbacks are notified but their return values are ignored, so only the interceptor can
     * change which Resources object is returned.
     */
    override fun getResources(): Resources {
        var resources = super.getResources()
        resources = attributesInterceptor.getResources(resources)
        for (callback in attributesCallbacks) {
            callback.getResources(resources)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val configuration = attributesInterceptor.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(configuration)
        for (callback in attributesCallbacks) {
            callback.onConfigurationChanged(configuration)
        }
    }

    override fun registerAttributesCallback(callback: IAttributesCallback) {
        // The contains check keeps a callback from being registered twice, so each one is notified
        // once per event.
        if (!attributesCallbacks.contains(callback)) {
            attributesCallbacks.add(callback)
        }
    }

    override fun unregisterAttributesCallback(callback: IAttributesCallback) {
        attributesCallbacks.remove(callback)
    }

    override fun setAttributesInterceptor(interceptor: IAttributesInterceptor) {
        // Replaces any earlier interceptor; only one is active at a time and it affects only hooks
        // that run after this call.
        attributesInterceptor = interceptor
    }

}
