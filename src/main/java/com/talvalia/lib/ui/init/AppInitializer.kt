/*
 * Runs this UI library's startup through androidx.startup after the core library's initializer. It
 * sets up the picture selector and camera, then the recorder, but only when the given context is
 * the Application.
 */
package com.talvalia.lib.ui.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.zlw.main.recorderlib.RecordManager
import java.util.Collections

class AppInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        if (context is Application) {
            init(context)
        }
        // The returned string is the value androidx.startup keeps as this initializer's result.
        return "null"
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // lib/core's initializer runs first.
        return mutableListOf(com.talvalia.lib.core.init.AppInitializer::class.java)
    }

    private fun init(app: Application) {
        CameraInitializer.init(app)
        RecordManager.getInstance().init(app, true)
    }
}
