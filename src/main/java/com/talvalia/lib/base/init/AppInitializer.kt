/*
 * Hooks BaseApp setup into androidx.startup. The core library's AppInitializer is declared as a
 * dependency so that it runs first. BaseApp.init is called only when the supplied context is an
 * Application.
 */
package com.talvalia.lib.base.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.talvalia.lib.base.BaseApp
import java.util.Collections

class AppInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        if (context is Application) {
            init(context)
        }
        return "null"
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(com.talvalia.lib.core.init.AppInitializer::class.java)
    }

    private fun init(app: Application) {
        BaseApp.init(app)
    }
}
