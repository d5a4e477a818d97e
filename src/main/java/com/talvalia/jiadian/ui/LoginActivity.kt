/*
 * Runs the login screen. It pre-fills the account and password from AppCache, sends them through
 * HttpApi, and on success stores the returned token, sets isLogin, opens MainActivity and
 * finishes. It also lets the user choose which of two hosts AppCache.host points at.
 */
package com.talvalia.jiadian.ui

import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.talvalia.jiadian.MainActivity
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.ActivityLoginBinding
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.openActivity
import com.talvalia.lib.net.ext.net
import com.talvalia.lib.ui.window.CommonWindow

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    override fun initHeader(config: HeaderConfigurator) {
        hideHeader()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {

        binding.account.setText(AppCache.account)
        binding.password.setText(AppCache.password)

        // The selected state of the save button is the only record of whether to keep the
        // credentials, and it is read once login succeeds.
        binding.save.click {
            binding.save.isSelected = !binding.save.isSelected
        }

        binding.login.click {
            net {
                HttpApi.login(binding.account.text.toString(), binding.password.text.toString())
            }.onSuccess {
                // The credentials are written to AppCache only while save is selected; leaving it
                // unselected does not clear values already cached.
                if (binding.save.isSelected) {
                    AppCache.account = binding.account.text.toString()
                    AppCache.password = binding.password.text.toString()
                }
                AppCache.token = it
                AppCache.isLogin = true

                openActivity<MainActivity>()
                finish()

            }
        }

        val list = listOf(
            StringUtils.getString(R.string.app_name) to "http://console.example:6011/",
            "Demo" to "http://203.0.113.10:6011/"
        )

        // If AppCache.host matches neither entry, find returns null and lastText is passed null.
        binding.platform.lastText(list.find {
            it.second == AppCache.host
        }?.first)

        binding.platform.click {
            CommonWindow.showSelect(this, list, binding.platform.text(),
                map = {
                    it.first
                }
            ) {
                // The label and AppCache.host are both taken from the same chosen pair, so they
                // stay in step.
                binding.platform.lastText(list[it.index].first)
                AppCache.host = it.value.second
            }

        }

    }

}
