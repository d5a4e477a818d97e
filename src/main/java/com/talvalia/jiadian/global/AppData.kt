/*
 * Holds app-wide state in one singleton: a request-code counter, a lookup of device models by
 * code, and LiveData for the user and LAN device. Its fetch methods start network calls and, on
 * success, write the results into that state. Station lists are not kept here; updateStationList
 * posts them to EventBus.stationListLiveData.
 */
package com.talvalia.jiadian.global

import androidx.lifecycle.MutableLiveData
import com.talvalia.jiadian.entity.DeviceModel
import com.talvalia.jiadian.entity.LanConnectionInfo
import com.talvalia.jiadian.entity.LanDevice
import com.talvalia.jiadian.entity.User
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.lib.base.BaseApp
import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.net.IParam
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.ext.net
import com.lxj.xpopup.core.BasePopupView

object AppData {

    // requestCode
    var currentRequestCode = 1000

    /**
     * The counter is pre-incremented, so the first call returns 1001; once the counter reaches
     * 65535 the result wraps to 0.
     */
    fun generateRequestCode(): Int = (++currentRequestCode) % 0xffff

    // station list
    fun updateStationList(view: JNetView): IParam<*, *> = view.net {
        HttpApi.getStationList()
    }.loadingMode(NetLoadingMode.HIDE).onSuccess {
        // postValue may be called from any thread, and observers receive the value later on the
        // main thread.
        EventBus.stationListLiveData.postValue(it)
    }

    val parentDevice = mapOf(
        "WSCK1-AIRC-2AR" to "一代两相空调采集终端",
        "WSCK1-AIRC-4AR" to "一代三相空调采集终端",
        "WSCK2-AIRC-2LR" to "二代两相空调采集终端",
        "WSCK2-AIRC-4LR" to "二代三相空调采集终端",
    )

    // model list
    var modelMap: Map<String, DeviceModel> = mutableMapOf()

    fun getAllModels() {
        BaseApp.net {
            HttpApi.getAllModels()
        }.onSuccess {
            val map = mutableMapOf<String, DeviceModel>()
            (it ?: emptyList()).forEach { model ->
                val code = model.code ?: ""
                // A model without a code is stored under the empty string, and a later model with
                // the same code replaces an earlier one.
                map[code] = model
            }
            // The map is replaced whole, so readers keep the previous map until a fetch succeeds.
            modelMap = map
        }
    }

    val dialogList = arrayListOf<BasePopupView>()

    val userLiveData = MutableLiveData<User>()

    fun getUserInfo() {
        BaseApp.net { HttpApi.userInfo() }
            .onSuccess {
                // This uses setValue, which LiveData only allows on the main thread.
                userLiveData.value = it
            }
    }

    val lanDeviceLiveData = MutableLiveData<LanDevice>()

    val lanDevicePlatformLiveData = MutableLiveData<LanConnectionInfo>()

}
