/*
 * Adapts the BaseDeviceApi contract to the AwgApi endpoints of one device reached at baseUrl,
 * sending every implemented call through a single proxy built on first use. Most methods forward
 * their arguments and return the proxy's response unchanged. A few reshape the request first: they
 * cast the body, drop the id argument, or build a map or binary body. subDeviceRealtimeData also
 * reshapes the response, turning the first returned record into one flat list of labelled,
 * unit-scaled rows grouped under header rows.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.Lan4G
import com.talvalia.jiadian.entity.LanConnectionInfo
import com.talvalia.jiadian.entity.LanDevice
import com.talvalia.jiadian.entity.LanDeviceThreshold
import com.talvalia.jiadian.entity.LanDeviceThresholdWrapper
import com.talvalia.jiadian.entity.LanETH
import com.talvalia.jiadian.entity.LanRealtimeDataRequest
import com.talvalia.jiadian.entity.LanSTAInfo
import com.talvalia.jiadian.entity.LanSubDevice
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.LanWifiInfo
import com.talvalia.jiadian.entity.RealTimeDataEntity
import com.talvalia.jiadian.ext.toBinaryBody
import retrofit2.http.Body
import java.io.File

/**
 * baseUrl is read only when the proxy is created, so it stays fixed for the life of this instance.
 */
class ESocketApiImpl(baseUrl: String) : BaseDeviceApi {
    /**
     * Kotlin's lazy delegate builds the AwgApi proxy on the first call to any method that uses it.
     * Later calls reuse that proxy, and the default lazy mode synchronizes creation across
     * threads.
     */
    private val proxy by lazy {
        DeviceApiManager.createDeviceApi(
            baseUrl,
            AwgApi::class.java
        )
    }

    override suspend fun deviceDetails(): BaseData<LanDevice> {
        return proxy.deviceDetails()
    }

    /**
     * The interface accepts Any, but this implementation needs a LanSubDevice; any other argument
     * type throws ClassCastException before a request is sent.
     */
    override suspend fun updateSubDevice(@Body body: Any): BaseData<Any> {
        return proxy.updateSubDevice(body as LanSubDevice)
    }

    /**
     * Only the serial number reaches the device here; id is ignored.
     */
    override suspend fun getSubDevice(sn: String, id: String): BaseData<LanSubDevice> {
        return proxy.getSubDevice(sn)
    }

    override suspend fun discoverSubDevice(): BaseData<Any> {
        TODO("Not yet implemented")

    }

    /**
     * As with getSubDevice, the device is addressed by sn alone and id goes unused.
     */
    override suspend fun deleteSubDevice(sn: String, id: String): BaseData<Any> {
        return proxy.deleteSubDevice(sn)
    }

    override suspend fun get4G(): BaseData<Lan4G> {
        return proxy.get4G()

    }

    override suspend fun getETH(): BaseData<LanETH> {
        return proxy.getETH()
    }

    /**
     * The LanETH body is handed to the proxy as given, with no checks or defaults added.
     */
    override suspend fun writeETH(body: LanETH): BaseData<Any> {
        return proxy.writeETH(body)
    }

    override suspend fun subDeviceList(): BaseData<List<LanSubDeviceDetails>> {
        return proxy.subDeviceList()
    }

    override suspend fun subDeviceRealtimeData(
        sn: String,
        id: String
    ): BaseData<List<RealTimeDataEntity>> {
        // The request carries a one-element list with sn only, and id is not sent.
        val data = proxy.subDeviceRealtimeData(LanRealtimeDataRequest(listOf(sn)))
        val records = data.data()
        // An unsuccessful response or one with null data returns a copy built with null as its
        // first argument, so the caller gets no rows.
        if (!data.isSuccess() || records == null) {
            return data.copy(null)
        }
        // An empty record list also ends in a null copy. Only the first record is used, and any
        // further records are ignored. Phase currents and voltages, PTLK, TotEne and Tmp are
        // passed through as received, without scaling or units. The result is a single list in
        // which each kept group begins with its header row.
        val first = records.firstOrNull() ?: return data.copy(null)
        // Raw fields are scaled before being labelled: electricity by 1000, voltage, power and
        // leakage by 10, temperatures and frequency by 100, power factor by 10000, energy by 1000.
        // For example, a voltage of 2200 becomes 220 followed by "V", and a frequency of 5000
        // becomes 50 followed by "Hz". Each inner list keeps its header row even when every value
        // is null, and value rows with a null value are dropped. SwPoNum is read as bit flags: bit
        // 0 chooses the first switch-state label and bit 1 the first lock-state label, so 3 yields
        // both first labels and 0 yields both second labels.
        return data.copy(
            mutableListOf(
                listOf(
                    RealTimeDataEntity("电流", null, true),
                    RealTimeDataEntity("A相电流", first.A_phsA),
                    RealTimeDataEntity("B相电流", first.A_phsB),
                    RealTimeDataEntity("C相电流", first.A_phsC),
                    RealTimeDataEntity("剩余电流", first.PTLK),
                    RealTimeDataEntity("测量电流值", first.electricity?.let { (it / 1000).toString() + "A" })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("电压", null, true),
                    RealTimeDataEntity("A相电压", first.PhV_phsA),
                    RealTimeDataEntity("B相电压", first.PhV_phsB),
                    RealTimeDataEntity("C相电压", first.PhV_phsC),
                    RealTimeDataEntity("测量电压值", first.voltage?.let { (it / 10).toString() + "V" })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("功率", null, true),
                    RealTimeDataEntity(
                        "总有功功率",
                        first.total_active_power?.let { (it / 10).toString() + "W" }),
                    RealTimeDataEntity(
                        "总无功功率",
                        first.total_reactive_power?.let { (it / 10).toString() + "var" }),
                    RealTimeDataEntity(
                        "总视在功率",
                        first.total_apparent_power?.let { (it / 10).toString() + "VA" }),
                    RealTimeDataEntity(
                        "总功率因数",
                        first.total_power_factor?.let { (it / 10000).toString() })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("能耗", null, true),
                    RealTimeDataEntity("累计能耗", first.TotEne)
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("温度", null, true),
                    RealTimeDataEntity("温度", first.Tmp),
                    RealTimeDataEntity(
                        "采集器温度",
                        first.collector_temp?.let { (it / 100).toString() + "℃" }),
                    RealTimeDataEntity(
                        "零线端子温度",
                        first.zero_temp?.let { (it / 100).toString() + "℃" }),
                    RealTimeDataEntity(
                        "火线端子温度",
                        first.firewire_temp?.let { (it / 100).toString() + "℃" })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("电能计量", null, true),
                    RealTimeDataEntity(
                        "有功电能计量累计",
                        first.SupWh?.let { (it / 1000).toString() + "kWh" }),
                    RealTimeDataEntity(
                        "无功电能计量累计",
                        first.SupVarh?.let { (it / 1000).toString() + "kWh" })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("开关状态", null, true),
                    RealTimeDataEntity(
                        "分合闸状态",
                        first.SwPoNum?.let { if ((it and 1) == 1) "合闸状态" else "分闸状态" }),
                    RealTimeDataEntity(
                        "锁状态",
                        first.SwPoNum?.let { if ((it and 2) == 2) "挂锁状态" else "解锁状态" })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("市电频率", null, true),
                    RealTimeDataEntity(
                        "市电频率",
                        first.power_frequency?.let { (it / 100).toString() + "Hz" })
                ).filter { it.isHeader || it.value != null },
                listOf(
                    RealTimeDataEntity("漏电", null, true),
                    RealTimeDataEntity(
                        "剩余电流",
                        first.electric_leakage?.let { (it / 10).toString() + "mA" })
                ).filter { it.isHeader || it.value != null }
            )
                // drop groups left with only their header
                .filter { !(it.size == 1 && it.first().isHeader) }
                .flatten()
        )
    }

    /**
     * Thresholds are fetched for one sub-device, named by subdevSN, and returned unchanged.
     */
    override suspend fun getThreshold(subdevSN: String): BaseData<LanDeviceThreshold> {
        return proxy.getThreshold(subdevSN)
    }

    /**
     * The wrapper is sent whole, so any sub-device identification must already be inside it.
     */
    override suspend fun writeThreshold(body: LanDeviceThresholdWrapper): BaseData<Any> {
        return proxy.writeThreshold(body)
    }

    override suspend fun getConnectionInfo(): BaseData<LanConnectionInfo> {
        return proxy.getConnectionInfo()
    }

    /**
     * Map entries with null values are passed to the proxy as they are; this method does not strip
     * or replace them.
     */
    override suspend fun writeConnectionInfo(body: Map<String, String?>): BaseData<Any> {
        return proxy.writeConnectionInfo(body)
    }

    override suspend fun getWifiInfo(): BaseData<LanWifiInfo> {
        return proxy.getWifiInfo()
    }

    /**
     * The LanSTAInfo object is forwarded as the request body without changes.
     */
    override suspend fun writeSTA(map: LanSTAInfo): BaseData<Any> {
        return proxy.writeSTA(map)
    }

    /**
     * The password map is sent exactly as built by the caller.
     */
    override suspend fun writeAPPassword(map: Map<String, String>): BaseData<Any> {
        return proxy.writeAPPassword(map)
    }

    /**
     * The device is addressed by deviceSn under the key subdevSN, and deviceId is unused. The flag
     * is encoded as 1 or 0, so flag = true sends subdevSN = deviceSn and swiType = 1.
     */
    override suspend fun swiType(deviceId: String, deviceSn: String, flag: Boolean): BaseData<Any> {
        return proxy.swiType(mapOf("subdevSN" to deviceSn, "swiType" to if (flag) 1 else 0))
    }

    /**
     * The file's content goes out as the body produced by toBinaryBody, with file.name passed as a
     * separate argument, so the name sent is the file's own name without its directory.
     */
    override suspend fun updateFile(file: File): BaseData<Any> {
        return proxy.updateFile(file.toBinaryBody(), file.name)
    }

    /**
     * The restart request sends no arguments, and the proxy's response is returned unchanged.
     */
    override suspend fun restart(): BaseData<Any> {
        return proxy.restart()
    }
}
