/*
 * Routes startup on the cached login flag: it opens MainActivity when AppCache.isLogin is true and
 * LoginActivity otherwise. It then finishes, so Back does not return to this screen.
 */
package com.talvalia.jiadian.ui

import android.os.Bundle
import com.talvalia.jiadian.MainActivity
import com.talvalia.jiadian.databinding.ActivitySplashBinding
import com.talvalia.jiadian.global.AppCache
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.core.ext.openActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initHeader(config: HeaderConfigurator) {
        hideHeader()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        if (AppCache.isLogin) {
            openActivity<MainActivity>()
        } else {
            openActivity<LoginActivity>()
        }
        finish()
    }
}
