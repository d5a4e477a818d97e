/*
 * Profile screen without a header. It fills the user and company fields from AppData.userLiveData
 * and shows the app version. Logout asks for confirmation, then clears the cached user and
 * relaunches the app.
 */
package com.talvalia.jiadian.ui.user

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.databinding.ActivityUserInfoBinding
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.window.CommonWindow

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    override fun initHeader(config: HeaderConfigurator) {
        hideHeader()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Each emission rewrites every field, and a null value or missing company shows empty
        // text.
        AppData.userLiveData.observe(this) { user ->
            binding.apply {
                userName.setText(user.username ?: "")
                userJobTitle.setText(user.roleNames ?: "")
                val company = user.company
                unit.setText(company?.name ?: "")
                // Maps the company type code to a label, e.g. "3" gives 监管单位. Any other code, or
                // no company, gives an empty string.
                val typeName = when (company?.companyType) {
                    "1" -> "运营商"
                    "2" -> "运维单位"
                    "3" -> "监管单位"
                    else -> ""
                }
                unitType.setText(typeName)
                unitAddress.setText(company?.address ?: "")
                unitContact.setText(company?.contactPerson ?: "")
                unitContactPhone.setText(
                    company?.contactPhone ?: ""
                )
                unitCreateTime.setText(company?.createTime ?: "")
            }
        }
        binding.logout.click {
            CommonWindow.showConfirm("确定退出登录吗？") {
                // The user is cleared before the relaunch, so the restarted app starts without it.
                AppCache.clearUser()
                AppUtils.relaunchApp(true)
            }
        }
        binding.version.setText(AppUtils.getAppVersionName())
    }
}
