/*
 * Adapts the gateway's remote API to BaseDeviceApi by forwarding each call to a proxy that is
 * built from the base URL on first use. Most methods pass their arguments straight through.
 * Sub-device updates are cast to a concrete type, the switch mode is packed into a map, and
 * firmware files are wrapped in a binary body. Realtime data is reshaped: the reply for one serial
 * is turned into a flat list of labeled, unit-suffixed rows grouped under section headers.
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

class AwgApiImpl(baseUrl: String) : BaseDeviceApi {
    /**
     * The proxy is created on the first call to any method, not at construction, and every method
     * then shares that one instance.
     */
    private val proxy by lazy {
        DeviceApiManager.createDeviceApi(baseUrl, AwgApi::class.java)
    }

    override suspend fun deviceDetails(): BaseData<LanDevice> = proxy.deviceDetails()

    override suspend fun updateSubDevice(@Body body: Any): BaseData<Any> {
        // The body must be a LanSubDevice; any other type throws ClassCastException before a
        // request is sent.
        return proxy.updateSubDevice(body as LanSubDevice)
    }

    override suspend fun getSubDevice(sn: String, id: String): BaseData<LanSubDevice> {
        return proxy.getSubDevice(sn)
    }

    override suspend fun discoverSubDevice(): BaseData<Any> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteSubDevice(
        sn: String,
        id: String,
    ): BaseData<Any> {
        return proxy.deleteSubDevice(sn)
    }

    override suspend fun get4G(): BaseData<Lan4G> = proxy.get4G()

    override suspend fun getETH(): BaseData<LanETH> = proxy.getETH()

    override suspend fun writeETH(body: LanETH): BaseData<Any> = proxy.writeETH(body)

    override suspend fun subDeviceList(): BaseData<List<LanSubDeviceDetails>> = proxy.subDeviceList()

    override suspend fun subDeviceRealtimeData(
        sn: String,
        id: String,
    ): BaseData<List<RealTimeDataEntity>> {
        // The single serial is wrapped in a list, and the reply is read as a list of per-device
        // readings.
        val response = proxy.subDeviceRealtimeData(LanRealtimeDataRequest(listOf(sn)))

        // A failed reply keeps its status fields but has its data cleared, so callers see the
        // error rather than a partial list.
        if (!response.isSuccess()) return response.copy(data = null)

        // A null or empty reading list is treated the same way and returns the reply with null
        // data.
        val gateway = response.data()?.firstOrNull() ?: return response.copy(data = null)

        // Entries without a value are dropped from each section
        val currentList = listOf(
            RealTimeDataEntity("电流", isHeader = true),
            RealTimeDataEntity(name = "A相电流", gateway.A_phsA),
            RealTimeDataEntity(name = "B相电流", gateway.A_phsB),
            RealTimeDataEntity(name = "C相电流", gateway.A_phsC),
            RealTimeDataEntity(name = "剩余电流", gateway.PTLK),
            RealTimeDataEntity(name = "测量电流值", gateway.electricity?.let { it / 1000 }?.toString()?.plus("A")),
        ).filter { it.isHeader || it.value != null }

        // Phase fields are shown unchanged, while the measured value is divided by 10 before "V"
        // is appended. Rounding follows the numeric type of the field.
        val voltageList = listOf(
            RealTimeDataEntity("电压", isHeader = true),
            RealTimeDataEntity(name = "A相电压", gateway.PhV_phsA),
            RealTimeDataEntity(name = "B相电压", gateway.PhV_phsB),
            RealTimeDataEntity(name = "C相电压", gateway.PhV_phsC),
            RealTimeDataEntity(name = "测量电压值", gateway.voltage?.let { it / 10 }?.toString()?.plus("V")),
        ).filter { it.isHeader || it.value != null }

        // Each total is divided by its fixed scale before its unit is added. The power factor uses
        // a scale of 10000 and gets no unit.
        val powerList = listOf(
            RealTimeDataEntity("功率", isHeader = true),
            RealTimeDataEntity(name = "总有功功率", gateway.total_active_power?.let { it / 10 }?.toString()?.plus("W")),
            RealTimeDataEntity(name = "总无功功率", gateway.total_reactive_power?.let { it / 10 }?.toString()?.plus("var")),
            RealTimeDataEntity(name = "总视在功率", gateway.total_apparent_power?.let { it / 10 }?.toString()?.plus("VA")),
            RealTimeDataEntity(name = "总功率因数", gateway.total_power_factor?.let { it / 10000 }?.toString())
        ).filter { it.isHeader || it.value != null }

        val energyList = listOf(
            RealTimeDataEntity("能耗", isHeader = true),
            RealTimeDataEntity(name = "累计能耗", gateway.TotEne)
        ).filter { it.isHeader || it.value != null }

        // Sensor temperatures arrive scaled by 100. The plain Tmp field is passed through without
        // scaling.
        val temperatureList = listOf(
            RealTimeDataEntity("温度", isHeader = true),
            RealTimeDataEntity(name = "温度", gateway.Tmp),
            RealTimeDataEntity(name = "采集器温度", gateway.collector_temp?.let { it / 100 }?.toString()?.plus("℃")),
            RealTimeDataEntity(name = "零线端子温度", gateway.zero_temp?.let { it / 100 }?.toString()?.plus("℃")),
            RealTimeDataEntity(name = "火线端子温度", gateway.firewire_temp?.let { it / 100 }?.toString()?.plus("℃"))
        ).filter { it.isHeader || it.value != null }

        val meterList = listOf(
            RealTimeDataEntity("电能计量", isHeader = true),
            RealTimeDataEntity(name = "有功电能计量累计", gateway.SupWh?.let { it / 1000 }?.toString()?.plus("kWh")),
            RealTimeDataEntity(name = "无功电能计量累计", gateway.SupVarh?.let { it / 1000 }?.toString()?.plus("kWh"))
        ).filter { it.isHeader || it.value != null }

        // SwPoNum is a bit field: bit 0 set means closed, bit 1 set means locked. A raw 3 is
        // closed and locked; 1 is closed and unlocked.
        val switchList = listOf(
            RealTimeDataEntity("开关状态", isHeader = true),
            RealTimeDataEntity(
                name = "分合闸状态", gateway.SwPoNum?.let {
                    // Only the low bit is tested, so a raw 2 reads as open even though its lock
                    // bit is set.
                    if (it and 0x01 == 0x01) "合闸状态" else "分闸状态"
                }
            ),
            RealTimeDataEntity(
                name = "锁状态", gateway.SwPoNum?.let {
                    // Only bit 1 is tested, so a raw 1 reads as unlocked.
                    if (it and 0x02 == 0x02) "挂锁状态" else "解锁状态"
                }
            )
        ).filter { it.isHeader || it.value != null }

        // Frequency arrives scaled by 100 and is shown in Hz after dividing.
        val frequencyList = listOf(
            RealTimeDataEntity("市电频率", isHeader = true),
            RealTimeDataEntity(name = "市电频率", gateway.power_frequency?.let { it / 100 }?.toString()?.plus("Hz"))
        ).filter { it.isHeader || it.value != null }

        val leakageList = listOf(
            RealTimeDataEntity("漏电", isHeader = true),
            RealTimeDataEntity(name = "剩余电流", gateway.electric_leakage?.let { it / 10 }?.toString()?.plus("mA"))
        ).filter { it.isHeader || it.value != null }

        // Sections holding only their header are left out
        val rtd = listOf(
            currentList,
            voltageList,
            powerList,
            energyList,
            temperatureList,
            meterList,
            switchList,
            frequencyList,
            leakageList
        ).filter {
            // A section that kept only its header has size 1 and is removed. The remaining
            // sections are then concatenated in the fixed order above. For example, if only
            // SwPoNum is present, the result is the switch header followed by its two rows.
            !(it.size == 1 && it.first().isHeader)
        }.flatten()

        // The reply is copied with the built list as its data, so all of its other fields are
        // kept.
        return response.copy(data = rtd)
    }

    /**
     * The threshold, connection, Wi-Fi and password calls forward their arguments to the proxy
     * unchanged.
     */
    override suspend fun getThreshold(subdevSN: String): BaseData<LanDeviceThreshold> = proxy.getThreshold(subdevSN)

    override suspend fun writeThreshold(body: LanDeviceThresholdWrapper): BaseData<Any> = proxy.writeThreshold(body)

    override suspend fun getConnectionInfo(): BaseData<LanConnectionInfo> = proxy.getConnectionInfo()

    override suspend fun writeConnectionInfo(body: Map<String, String?>): BaseData<Any> = proxy.writeConnectionInfo(body)

    override suspend fun getWifiInfo(): BaseData<LanWifiInfo> = proxy.getWifiInfo()

    override suspend fun writeSTA(map: LanSTAInfo): BaseData<Any> = proxy.writeSTA(map)

    override suspend fun writeAPPassword(map: Map<String, String>): BaseData<Any> = proxy.writeAPPassword(map)

    /**
     * A true flag is sent as swiType 1 and false as 0, together with deviceSn under subdevSN.
     */
    override suspend fun swiType(
        deviceId: String,
        deviceSn: String,
        flag: Boolean,
    ): BaseData<Any> = proxy.swiType(
        mapOf(
            "swiType" to if (flag) 1 else 0,
            "subdevSN" to deviceSn
        )
    )

    /**
     * The whole file is sent as a binary body, together with the fixed arguments "gateway" and
     * false.
     */
    override suspend fun updateFile(file: File): BaseData<Any> = proxy.updateFile("gateway", false, file.toBinaryBody())

    override suspend fun restart(): BaseData<Any> = proxy.restart()

}
