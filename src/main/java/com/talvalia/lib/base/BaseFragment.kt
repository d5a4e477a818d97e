/*
 * Base fragment that wraps a subclass's ViewBinding inside a shared FragmentBaseBinding shell with
 * a content area and an error layout. It reports network state through WindowConfig's loading and
 * toast implementations. onCreateView inflates the shell first, then the subclass binding into
 * layoutChild. onViewCreated wires the touch hooks and only then calls the abstract
 * onViewCreated(Bundle?), where binding is ready to use.
 */
package com.talvalia.lib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import com.talvalia.lib.base.databinding.FragmentBaseBinding
import com.talvalia.lib.core.config.WindowConfig
import com.talvalia.lib.core.ext.gone
import com.talvalia.lib.core.ext.invisible
import com.talvalia.lib.core.ext.visible
import com.talvalia.lib.core.help.ViewBindingHelp
import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.net.JNetView

abstract class BaseFragment<VB : ViewBinding> : Fragment(), JNetView {
    var isInitialize: Boolean = false
    protected lateinit var mainBinding: FragmentBaseBinding
    lateinit var binding: VB
        protected set

    /**
     * view create
     */
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * Returns the fragment's own lifecycle, not the view lifecycle.
     */
    override fun lifecycle(): Lifecycle = lifecycle

    override fun showLoading() {
        // The host activity must be an AppCompatActivity, otherwise the cast throws.
        WindowConfig.loadingImpl.showLoading(requireActivity() as AppCompatActivity)
    }

    override fun hideLoading() {
        WindowConfig.loadingImpl.hideLoading()
    }

    override fun onFill(bean: JBaseData<*>) {
        WindowConfig.toastImpl.toast(bean.message())
    }

    override fun onError(cause: Throwable) {
        // cause.message can be null; it is passed to the toast as is.
        WindowConfig.toastImpl.toast(cause.message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainBinding = FragmentBaseBinding.inflate(layoutInflater, container, false)
        val vbType = ViewBindingHelp.getVBType(this)
        // attachToParent is true, so the subclass view is added to layoutChild and only the shell
        // root is returned.
        this.binding = ReflectUtils.reflect(vbType as Class<*>).method("inflate", inflater, mainBinding.layoutChild, true)
                .get<VB>()
        return mainBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInitialize = true
        loadView()
        // Subclasses implement this overload instead of overriding the framework one.
        onViewCreated(savedInstanceState)
    }

    open fun mainTouchEvent(ev: MotionEvent?) {

    }

    open fun mainDownEvent(ev: MotionEvent?) {

    }

    private fun loadView() {
        mainBinding.layoutMain.setOnTouchEvent { ev -> mainTouchEvent(ev) }
        mainBinding.layoutMain.setOnDownListener { ev -> mainDownEvent(ev) }
    }

    fun hideError() {
        mainBinding.layoutError.gone()
        mainBinding.layoutChild.visible()
    }

    fun showError() {
        mainBinding.layoutError.visible()
        // The content becomes invisible rather than gone while the error layout is shown.
        mainBinding.layoutChild.invisible()
    }
}
