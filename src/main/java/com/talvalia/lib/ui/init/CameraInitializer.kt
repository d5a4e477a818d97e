/*
 * Sets up a single shared object that gives the picture selector library its application context
 * and engine, and gives CameraX its Camera2-based configuration. init must run before
 * getAppContext is called, since it fills the application field.
 */
package com.talvalia.lib.ui.init

import android.app.Application
import android.content.Context
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.talvalia.lib.ui.utils.PictureSelectorEngineImp
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine

object CameraInitializer : IApp, CameraXConfig.Provider {


    /**
     * Reading this before init throws, because it is lateinit.
     */
    lateinit var application: Application


    fun init(application: Application) {
        this.application = application
        initPicture()
    }


    private fun initPicture() {
        // Registers this object, so the picture library asks it for the context and engine.
        PictureAppMaster.getInstance().app = this
    }

    override fun getAppContext(): Context {
        return application
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        // Each call builds a new engine instance.
        return PictureSelectorEngineImp()
    }


    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
