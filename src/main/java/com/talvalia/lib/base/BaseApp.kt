/*
 * Holds the process-wide Application and acts as a LifecycleOwner and JNetView tied to the whole
 * process lifecycle. The first access to the object runs its init block, which registers
 * SmartRefreshLayout's default header and footer factories, so every refresh layout created
 * afterwards gets the same styling. bindLifecycleAndAuto stores the Application if init was not
 * called first. It then hooks every activity that implements IActivityCallback, so the activity's
 * base context goes through MultiLanguages and its resources through AutoSize density conversion.
 * The JNetView callbacks are empty, so work reported to this object shows no loading or errors.
 */
package com.talvalia.lib.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.language.MultiLanguages
import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.net.JNetView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.jessyan.autosize.AutoSizeCompat

/**
 * Holding the Application statically is acceptable because it lives as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object BaseApp : LifecycleOwner, JNetView {

    /**
     * Set by init or bindLifecycleAndAuto; reading it before either one runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setDisableContentWhenRefresh(true)
            layout.setEnableOverScrollBounce(true)
            ClassicsHeader(context).apply {
                setTextSizeTime(12f)
                setTextSizeTitle(12f)
                setDrawableSize(12f)
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setDisableContentWhenLoading(true)
            layout.setEnableOverScrollBounce(true)
            // Auto load more is off, so the footer loads only when the user pulls up.
            layout.setEnableAutoLoadMore(false)
            layout.setEnableOverScrollDrag(true)
            ClassicsFooter(context).apply {
                setTextSizeTitle(12f)
                setDrawableSize(12f)
            }
        }
    }

    /**
     * Both lifecycle accessors return the process lifecycle, so observers bound here outlive
     * individual activities.
     */
    override fun getLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    override fun lifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

    fun init(app: Application) {
        this.app = app
    }

    fun bindLifecycleAndAuto(app: Application) {
        if (!this::app.isInitialized) {
            this.init(app)
        }
        this.app.registerActivityLifecycleCallbacks(object : IActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is IActivityCallback) {
                    activity.setAttributesInterceptor(
                        object : IAttributesInterceptor {
                            override fun attachBaseContext(newBase: Context): Context =
                                MultiLanguages.attach(newBase)

                            override fun getResources(resources: Resources): Resources {
                                // Density is converted only on the main thread; calls from other
                                // threads get the resources back unchanged.
                                if (ThreadUtils.isMainThread()) {
                                    AutoSizeCompat.autoConvertDensityOfGlobal(resources)
                                }
                                return resources
                            }
                        }
                    )
                }
            }
        })
    }

    override fun showLoading() {
        // nothing
    }

    override fun hideLoading() {
        // nothing
    }

    override fun onFill(bean: JBaseData<*>) {
        // nothing
    }

    override fun onError(cause: Throwable) {
        // nothing
    }
}
