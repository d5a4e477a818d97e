/*
 * Gives app-wide channels between screens: the LiveData fields keep the latest value for each new
 * observer, while onRefreshFlow only broadcasts.
 */
package com.talvalia.jiadian.global

import androidx.lifecycle.MutableLiveData
import com.talvalia.jiadian.entity.LanDeviceOnlineState
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.StationEntity
import kotlinx.coroutines.flow.MutableSharedFlow

object EventBus {


    // station list
    val stationListLiveData = MutableLiveData<List<StationEntity>>()



    // device online
    val lanDeviceOnlineLiveData = MutableLiveData<LanDeviceOnlineState>()

    // refresh event
    val onRefreshFlow = MutableSharedFlow<Boolean>()
    // sub device list
    val subDeviceLiveData = MutableLiveData<List<LanSubDeviceDetails>>()

}
