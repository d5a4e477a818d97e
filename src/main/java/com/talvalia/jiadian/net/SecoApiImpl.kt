/*
 * Turns calls on a device HTTP proxy into the result types that BaseDeviceApi expects. Read
 * methods issue one or more suspend calls in a fixed order, then copy one response with a payload
 * rebuilt from the others. The mapped sub device list is reused by deviceDetails and
 * getTempSubDeviceData, which match parents by comparing string ids with string pids. Control
 * methods read cached values per device from AppCache and send a "ctrl" map. The firmware update
 * is an upload, then a wait, then a confirm, and it stops after a failed upload.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.AddSubDeviceEntity
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.DeleteSubDeviceEntity
import com.talvalia.jiadian.entity.DeviceFileEntity
import com.talvalia.jiadian.entity.DeviceTypeEntity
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
import com.talvalia.jiadian.entity.ParamEntity
import com.talvalia.jiadian.entity.RealTimeDataEntity
import com.talvalia.jiadian.entity.SecoBaseListData
import com.talvalia.jiadian.entity.TempSubDeviceData
import com.talvalia.jiadian.entity.UpdateSubDeviceEntity
import com.talvalia.jiadian.ext.toBinaryBody
import com.talvalia.jiadian.ext.toInt
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.port.TSMConfig
import com.talvalia.lib.core.ext.orEmpty
import com.talvalia.lib.core.ext.toIntOrDef
import kotlinx.coroutines.delay
import java.io.File

/**
 * Adapts SecoApi responses to the BaseDeviceApi shapes. Most methods keep the status envelope of
 * one proxy call and replace only its payload (data).
 */
class SecoApiImpl(baseUrl: String) : BaseDeviceApi {

    /**
     * Built once per instance from baseUrl. Every remote call in this class goes through it, and
     * the class keeps no other state.
     */
    private val proxy = DeviceApiManager.createDeviceApi(baseUrl, SecoApi::class.java)


    /**
     * The calls run one after another in the order written. The returned status is always the
     * serial number call's status, so a failing controller or firmware call can still yield a
     * success result.
     */
    override suspend fun deviceDetails(): BaseData<LanDevice> {
        val sn = proxy.getSn()

        val fwver = proxy.getFirmwareVersion()

        val controller = proxy.getControllerConfig()

        // The LTE result is requested but not used in the device details
        proxy.getControllerLTE()

        // Calls this class's own subDeviceList, so details cost one more round trip and use the
        // mapped list. Only its size is read.
        val subDevice = subDeviceList()


        // Null when the serial number payload is null. Then devSn is null but the other fields can
        // still be set. For wifiType, wifi_ap_st 1 gives 1, and 0, any other value or null gives
        // -1.
        val deviceInfoEntity = sn.data()
        // A failed firmware, controller or sub device call only leaves its fields null. For
        // example, subDevice with no data gives childNum from orEmpty() instead of failing
        // the whole result.
        return sn.copy(
            data = LanDevice(
                `4GState` = controller.data()?.info?.lte_st,
                appVer = fwver.data()?.fwver,
                childNum = subDevice.data()?.size.orEmpty(),
                devSn = deviceInfoEntity?.sncode,
                devType = controller.data()?.info?.type,
                devModel = controller.data()?.info?.model,
                wifiState = controller.data()?.info?.wifi_sta_st,
                wifiType = if (controller.data()?.info?.wifi_ap_st == 1) 1 else -1,
                masterName = controller.data()?.info?.getDecodeName()
            )
        )
    }


    /**
     * The cast is unchecked because of generic erasure. A body that is not a ParamEntity throws
     * ClassCastException, while a ParamEntity with another payload type passes here unchanged.
     */
    override suspend fun updateSubDevice(body: Any): BaseData<Any> {
        return proxy.updateSubDevice(body as ParamEntity<UpdateSubDeviceEntity>)
    }

    /**
     * Passes the typed body to the proxy without changing it.
     */
    suspend fun addSubDevice(body: ParamEntity<AddSubDeviceEntity>): BaseData<Any> {
        return proxy.addSubDevice(body)
    }

    /**
     * Typed form of the override above. It sends the same proxy request without the cast.
     */
    suspend fun updateSubDevice(body: ParamEntity<UpdateSubDeviceEntity>): BaseData<Any> {
        return proxy.updateSubDevice(body)
    }

    override suspend fun getSubDevice(sn: String, id: String): BaseData<LanSubDevice> {
        TODO("Not implemented")
    }

    override suspend fun discoverSubDevice(): BaseData<Any> {
        // Sends the command "discst" with an empty object as its payload.
        return proxy.discoverSubDevice(ParamEntity("discst", Any()))
    }

    override suspend fun deleteSubDevice(sn: String, id: String): BaseData<Any> {
        // The sn argument is not sent. Only the id goes, as a one-element list. A non-numeric id
        // makes toInt throw before any request is made.
        return proxy.deleteSubDevice(ParamEntity("del", DeleteSubDeviceEntity(listOf(id.toInt()))))
    }

    /**
     * Status and every field come from the one LTE call. If that payload is null, all six fields
     * are null and the status is still returned.
     */
    override suspend fun get4G(): BaseData<Lan4G> {
        val controller = proxy.getControllerLTE()

        return controller.copy(
            data = Lan4G(
                state = controller.data()?.decodeSimSt,
                LBS = controller.data()?.lbs,
                IMEI = controller.data()?.imei,
                IMSI = controller.data()?.imsi,
                RSSI = controller.data()?.rssi,
                IP = controller.data()?.ip
            )
        )
    }

    /**
     * Reuses the LTE call and keeps only its IP, so it gives the same address that get4G reports.
     */
    override suspend fun getETH(): BaseData<LanETH> {
        val controller = proxy.getControllerLTE()
        return controller.copy(
            data = LanETH(
                IP = controller.data()?.ip
            )
        )
    }

    override suspend fun writeETH(body: LanETH): BaseData<Any> {
        TODO("Not implemented")
    }

    /**
     * Maps each entry in the same order. The id and pid are turned into strings with templates, so
     * id 3 becomes "3". getTempSubDeviceData relies on this when it compares parent.id with pid.
     */
    override suspend fun subDeviceList(): BaseData<List<LanSubDeviceDetails>> {
        val subDeviceList = proxy.subDeviceList()

        // A null list payload keeps data null. Otherwise each entry maps one-to-one, in the same
        // order.
        val data = subDeviceList.data()?.map {
            LanSubDeviceDetails(
                id = "${it.id}",
                deviceName = it.decodeName,
                subdevSN = it.sn,
                addr = it.`485Port`,
                subdevMod = it.model,
                subdevType = it.type,
                MAVer = it.fwver,
                COVer = it.fwver2,
                pid = "${it.pid}",
                exta_tempApplyEnv = it.`exta-tempApplyEnv`
            )
        }

        return subDeviceList.copy(data = data)
    }

    /**
     * The sn argument is not used. Only the id is sent to the real-time call. Every early return
     * keeps the proxy's status with a null list.
     */
    override suspend fun subDeviceRealtimeData(
        sn: String,
        id: String
    ): BaseData<List<RealTimeDataEntity>> {
        val data = proxy.getRealTimeData(id)

        // A failed call is returned with its payload cleared, so callers never see a partial list
        // from a failed status.
        if (!data.isSuccess()) {
            return data.copy(data = null)
        }

        // A null payload or null values returns the original status with no list.
        val secoRealTimeData = data.data() ?: return data.copy(data = null)
        val values = secoRealTimeData.values ?: return data.copy(data = null)

        // STA holds "KEY=value" pairs separated by ", "
        val sta = values.STA?.split(", ")?.associateBy(
            { it.split("=")[0] },
            { it.split("=")[1].toInt() }
        ) ?: mapOf()

        // Example: "ECO=1, RUN=0" gives the map ECO to 1 and RUN to 0. RUN then selects its second
        // label, and POW, being absent, gives null, so that row is dropped. A pair without "=" or
        // with a non-numeric value throws during parsing. Each group keeps its header and only the
        // rows with a value.
        val group0 = listOf(
            RealTimeDataEntity("开关状态", isHeader = true),

            RealTimeDataEntity("节能模式", when (sta["ECO"]) {
                1 -> "节能"
                0 -> "非节能"
                else -> null
            }),

            RealTimeDataEntity("空调运行状态", when (sta["RUN"]) {
                1 -> "开机"
                0 -> "关机"
                else -> null
            }),

            RealTimeDataEntity("通电状态", when (sta["POW"]) {

                1 -> "通电"
                0 -> "断电"
                else -> null
            })
        ).filter { it.isHeader || it.value != null }


        // A unit is appended as text only when the value is present. For example, I-0 "1.2"
        // becomes "1.2A", while a null stays null and its row is filtered out.
        val group1 = listOf(
            RealTimeDataEntity("电流", isHeader = true),
            RealTimeDataEntity("A相电流", values.`I-0`?.plus("A")),
            RealTimeDataEntity("B相电流", values.`I-1`?.plus("A")),
            RealTimeDataEntity("C相电流", values.`I-2`?.plus("A")),
            RealTimeDataEntity("A相电流相角", values.`YI-0`?.plus("°")),
            RealTimeDataEntity("B相电流相角", values.`YI-1`?.plus("°")),
            RealTimeDataEntity("C相电流相角", values.`YI-2`?.plus("°")),
            RealTimeDataEntity("漏电电流", values.LEK?.plus("mA"))
        ).filter { it.isHeader || it.value != null }

        // Same pattern as the current group: volts for the three phases, then degrees for their
        // angles.
        val group2 = listOf(
            RealTimeDataEntity("电压", isHeader = true),
            RealTimeDataEntity("A相电压", values.`U-0`?.plus("V")),
            RealTimeDataEntity("B相电压", values.`U-1`?.plus("V")),
            RealTimeDataEntity("C相电压", values.`U-2`?.plus("V")),
            RealTimeDataEntity("A相电压相角", values.`YU-0`?.plus("°")),
            RealTimeDataEntity("B相电压相角", values.`YU-1`?.plus("°")),
            RealTimeDataEntity("C相电压相角", values.`YU-2`?.plus("°"))
        ).filter { it.isHeader || it.value != null }

        // The power factor values, PFT and PF-0 to PF-2, are shown without a unit. Every other row
        // in this group gets "W" or "Var" appended.
        val group3 = listOf(
            RealTimeDataEntity("功率", isHeader = true),
            RealTimeDataEntity("总有功功率", values.PT?.plus("W")),
            RealTimeDataEntity("总无功功率", values.QT?.plus("W")),
            RealTimeDataEntity("总视在功率", values.ST?.plus("W")),
            RealTimeDataEntity("总功率因数", values.PFT),
            RealTimeDataEntity("A相有功功率", values.`P-0`?.plus("W")),
            RealTimeDataEntity("B相有功功率", values.`P-1`?.plus("W")),
            RealTimeDataEntity("C相有功功率", values.`P-2`?.plus("W")),
            RealTimeDataEntity("A相无功功率", values.`Q-0`?.plus("Var")),
            RealTimeDataEntity("B相无功功率", values.`Q-1`?.plus("Var")),
            RealTimeDataEntity("C相无功功率", values.`Q-2`?.plus("Var")),
            RealTimeDataEntity("A相视在功率", values.`S-0`?.plus("W")),
            RealTimeDataEntity("B相视在功率", values.`S-1`?.plus("W")),
            RealTimeDataEntity("C相视在功率", values.`S-2`?.plus("W")),
            RealTimeDataEntity("A相功率因数", values.`PF-0`),
            RealTimeDataEntity("B相功率因数", values.`PF-1`),
            RealTimeDataEntity("C相功率因数", values.`PF-2`)
        ).filter { it.isHeader || it.value != null }

        // The header and the first row share one label. The filter keeps the header because of
        // isHeader and the row only if TEMP is present.
        val group4 = listOf(
            RealTimeDataEntity("温度", isHeader = true),
            RealTimeDataEntity("温度", values.TEMP?.plus("°")),
            RealTimeDataEntity("CPU温度", values.`MCU-T`?.plus("°")),
            RealTimeDataEntity("回风温度", values.`RET-T`?.plus("°")),
            RealTimeDataEntity("零线温度", values.`LN-T`?.plus("°"))
        ).filter { it.isHeader || it.value != null }

        // One value group: the header plus FRQ in Hz, which is kept only when FRQ is present.
        val group5 = listOf(
            RealTimeDataEntity("市电频率", isHeader = true),
            RealTimeDataEntity("市电频率", values.FRQ?.plus("Hz"))
        ).filter { it.isHeader || it.value != null }

        // Groups that only contain their header are dropped
        val result = mutableListOf(
            group0,
            group1,
            group2,
            group3,
            group4,
            group5
        ).filter { it.size != 1 || !it.first().isHeader }.flatMap { it }

        // The groups keep their fixed order. If only FRQ had a value, the result is just the
        // frequency header and row. If no value is present at all, the list is empty but the
        // success status is still returned.
        return data.copy(data = result)
    }

    override suspend fun getThreshold(subdevSN: String): BaseData<LanDeviceThreshold> {
        TODO("Not implemented")
    }

    override suspend fun writeThreshold(body: LanDeviceThresholdWrapper): BaseData<Any> {
        TODO("Not implemented")
    }

    /**
     * Three calls run in sequence, and the returned status comes from the authorization code call.
     * comst is parsed with toIntOrNull, so a missing or non-numeric state gives a null isConnect.
     */
    override suspend fun getConnectionInfo(): BaseData<LanConnectionInfo> {

        val controllerLicence = proxy.getAuthorizationCode()
        val platformAddress = proxy.getPlatformAddress()
        // The controller state tells whether the gateway is connected to the platform.
        val controller = proxy.getControllerConfig()

        return controllerLicence.copy(
            data = LanConnectionInfo(

                addr = platformAddress.data()?.address,
                licence = controllerLicence.data()?.aucode,
                isConnect = controller.data()?.info?.comst?.toIntOrNull()
            )
        )
    }

    /**
     * Both writes are always sent, in this order, even when the first one fails. Missing map keys
     * are sent as null values. If authorization fails, its result is returned even when the
     * address write succeeds. Otherwise the address result is returned.
     */
    override suspend fun writeConnectionInfo(body: Map<String, String?>): BaseData<Any> {

        val authorization = proxy.addAuthorization(ParamEntity("new", mapOf("part" to "aucode", "aucode" to body["licence"])))
        val address = proxy.setAddress(ParamEntity("new", mapOf("host" to body["addr"], "part" to "platform")))

        return if (authorization.isSuccess()) address else authorization
    }

    override suspend fun getWifiInfo(): BaseData<LanWifiInfo> {
        TODO("Not implemented")
    }

    override suspend fun writeSTA(map: LanSTAInfo): BaseData<Any> {
        TODO("Not implemented")
    }

    override suspend fun writeAPPassword(map: Map<String, String>): BaseData<Any> {
        TODO("Not implemented")
    }

    /**
     * Mode is 1 only when the cached run mode equals that exact label. Any other value, including
     * null, gives 2. A temperature that cannot be read as an Int becomes 0. This method sends
     * ctrlType 1 with the on or off flag, and a non-numeric deviceId throws before the request.
     */
    override suspend fun swiType(deviceId: String, deviceSn: String, isOn: Boolean): BaseData<Any> {
        val acMode = AppCache.getControlValue("空调运行模式", deviceSn)
        val mode = if (acMode == "制冷模式") 1 else 2
        val temp = AppCache.getControlValue("空调开机时设置的温度", deviceSn).toIntOrDef(0)
        val map = mapOf("id" to deviceId.toInt(), "ctrlType" to 1, "ctrlValue" to isOn.toInt(), "aircMode" to mode, "aircTemp" to temp)
        return proxy.swiType(ParamEntity("ctrl", map))
    }

    /**
     * Builds the same map as swiType but with ctrlType 2. The cached mode and temperature are
     * still read and sent with each request.
     */
    suspend fun acSwitch(deviceId: String, deviceSn: String, acSwitch: Boolean): BaseData<Any> {
        val acMode = AppCache.getControlValue("空调运行模式", deviceSn)
        val mode = if (acMode == "制冷模式") 1 else 2
        val temp = AppCache.getControlValue("空调开机时设置的温度", deviceSn).toIntOrDef(0)
        val map = mapOf("id" to deviceId.toInt(), "ctrlType" to 2, "ctrlValue" to acSwitch.toInt(), "aircMode" to mode, "aircTemp" to temp)
        return proxy.swiType(ParamEntity("ctrl", map))
    }

    /**
     * For equal arguments this sends a map with the same entries as acSwitch. Only the order in
     * which the keys are written differs.
     */
    suspend fun acMode(deviceId: String, deviceSn: String, acSwitch: Boolean): BaseData<Any> {
        val acMode = AppCache.getControlValue("空调运行模式", deviceSn)
        val mode = if (acMode == "制冷模式") 1 else 2
        val temp = AppCache.getControlValue("空调开机时设置的温度", deviceSn).toIntOrDef(0)
        val map = mapOf("id" to deviceId.toInt(), "ctrlValue" to acSwitch.toInt(), "ctrlType" to 2, "aircMode" to mode, "aircTemp" to temp)
        return proxy.swiType(ParamEntity("ctrl", map))
    }

    /**
     * ctrlType 2 with ctrlValue fixed at 1. The temperature sent is the cached value for deviceSn,
     * so changing it means updating AppCache first.
     */
    suspend fun temp(deviceId: String, deviceSn: String): BaseData<Any> {
        val acMode = AppCache.getControlValue("空调运行模式", deviceSn)
        val mode = if (acMode == "制冷模式") 1 else 2
        val temp = AppCache.getControlValue("空调开机时设置的温度", deviceSn).toIntOrDef(0)
        val map = mapOf("id" to deviceId.toInt(), "ctrlType" to 2, "ctrlValue" to 1, "aircMode" to mode, "aircTemp" to temp)
        return proxy.swiType(ParamEntity("ctrl", map))
    }

    /**
     * ctrlType 3, with the eco flag converted to an Int by toInt as the value.
     */
    suspend fun eco(deviceId: String, deviceSn: String, eco: Boolean): BaseData<Any> {
        val acMode = AppCache.getControlValue("空调运行模式", deviceSn)
        val mode = if (acMode == "制冷模式") 1 else 2
        val temp = AppCache.getControlValue("空调开机时设置的温度", deviceSn).toIntOrDef(0)
        val map = mapOf("id" to deviceId.toInt(), "ctrlType" to 3, "ctrlValue" to eco.toInt(), "aircMode" to mode, "aircTemp" to temp)
        return proxy.swiType(ParamEntity("ctrl", map))
    }


    /**
     * Sends the file name and its binary body. After a failed upload the confirm step is never
     * called. The wait suspends the coroutine for 30000 ms. If the coroutine is cancelled during
     * the wait, it throws CancellationException and the confirm is skipped.
     */
    override suspend fun updateFile(file: File): BaseData<Any> {
        val ota = proxy.ota(name = file.name, body = file.toBinaryBody())
        if (!ota.isSuccess()) return ota
        // Give the device time to take the uploaded firmware before the second step
        delay(30 * 1000L)
        return proxy.otaConfirm()
    }

    /**
     * Returns the reboot result as the proxy gives it.
     */
    override suspend fun restart(): BaseData<Any> {
        return proxy.reboot()
    }

    /**
     * Returns the list envelope directly, with no mapping to BaseData.
     */
    suspend fun getDeviceType(): SecoBaseListData<DeviceTypeEntity> {
        return proxy.getDeviceType()
    }

    /**
     * The status comes from the sub device list call. With N sensors that match TSMConfig, N
     * real-time requests run one after another, so the time taken grows with N.
     */
    suspend fun getTempSubDeviceData(): BaseData<List<TempSubDeviceData>> {
        val subDeviceList = subDeviceList()
        val deviceList = subDeviceList.data() ?: return subDeviceList.copy(data = null)
        val sensors = deviceList.filter { it.deviceTypeEnum is TSMConfig }
        return subDeviceList.copy(data = sensors.map {
            // One real-time request per matching sub device, sent in sequence. A failed or empty
            // response only leaves that entry's temperature null.
            val realTimeData = proxy.getRealTimeData(it.id.orEmpty())
            val temperature = realTimeData.data()?.values?.TEMP
            // Searches the whole list, not only the sensors, so a sensor's parent can be any sub
            // device. The first entry whose string id equals the pid wins.
            val details = deviceList.find { parent ->
                parent.id == it.pid
            }

            // Without a parent sub device the master device name is used
            val parentName = details?.deviceName ?: AppData.lanDeviceLiveData.value?.masterName

            TempSubDeviceData(it.id, it.subdevSN, parentName, it.deviceName, temperature)
        })
    }

    /**
     * Passes the proxy's list envelope through unchanged.
     */
    suspend fun getLuaList(): SecoBaseListData<DeviceFileEntity> {
        return proxy.getLuaList()
    }

    /**
     * Same as getLuaList, but for the firmware file list.
     */
    suspend fun getOtaList(): SecoBaseListData<DeviceFileEntity> {
        return proxy.getOtaList()
    }

}
