/*
 * Describes the device operations the app reaches through DeviceApiManager.api, with no HTTP
 * annotations that would give Retrofit any routes. Compared with the Retrofit interfaces, several
 * calls take app-level arguments instead of wire bodies. A sub-device is named by a sn and id
 * pair, firmware is given as a File, and the switch type takes an id, a serial and a flag.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.Lan4G
import com.talvalia.jiadian.entity.LanConnectionInfo
import com.talvalia.jiadian.entity.LanDevice
import com.talvalia.jiadian.entity.LanDeviceThreshold
import com.talvalia.jiadian.entity.LanDeviceThresholdWrapper
import com.talvalia.jiadian.entity.LanETH
import com.talvalia.jiadian.entity.LanSTAInfo
import com.talvalia.jiadian.entity.LanSubDevice
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.LanWifiInfo
import com.talvalia.jiadian.entity.RealTimeDataEntity

import java.io.File

import retrofit2.http.Body

interface BaseDeviceApi {
    suspend fun writeConnectionInfo(body: Map<String, String?>): BaseData<Any>
    suspend fun getConnectionInfo(): BaseData<LanConnectionInfo>
    suspend fun subDeviceList(): BaseData<List<LanSubDeviceDetails>>
    suspend fun getSubDevice(sn: String, id: String): BaseData<LanSubDevice>
    suspend fun updateSubDevice(@Body body: Any): BaseData<Any>
    suspend fun deleteSubDevice(sn: String, id: String): BaseData<Any>
    /**
     * Returns RealTimeDataEntity rows rather than the LanGatewayRealtimeData list that the
     * Retrofit interfaces yield.
     */
    suspend fun subDeviceRealtimeData(sn: String, id: String): BaseData<List<RealTimeDataEntity>>
    suspend fun writeThreshold(body: LanDeviceThresholdWrapper): BaseData<Any>
    suspend fun getThreshold(subdevSN: String): BaseData<LanDeviceThreshold>
    suspend fun updateFile(file: File): BaseData<Any>
    suspend fun swiType(deviceId: String, deviceSn: String, flag: Boolean): BaseData<Any>
    suspend fun deviceDetails(): BaseData<LanDevice>
    suspend fun writeSTA(map: LanSTAInfo): BaseData<Any>
    suspend fun getWifiInfo(): BaseData<LanWifiInfo>
    suspend fun writeAPPassword(map: Map<String, String>): BaseData<Any>
    suspend fun writeETH(body: LanETH): BaseData<Any>
    suspend fun getETH(): BaseData<LanETH>
    suspend fun get4G(): BaseData<Lan4G>
    /**
     * Has no matching endpoint in AwgApi or DeviceApi.
     */
    suspend fun discoverSubDevice(): BaseData<Any>
    suspend fun restart(): BaseData<Any>
}
