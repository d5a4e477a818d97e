/*
 * Maps the gateway's REST routes to Retrofit suspend functions, one per operation, for reading and
 * writing connection settings, sub-devices, thresholds, network interfaces and firmware. The calls
 * hold no state and may be made in any order. Retrofit turns each call into one request against
 * the base URL given to DeviceApiManager.createDeviceApi and decodes the reply into BaseData. The
 * sub-device reads and the delete send the serial as the subdevSN query parameter, so an empty
 * string still sends that parameter, with no value.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.Lan4G
import com.talvalia.jiadian.entity.LanConnectionInfo
import com.talvalia.jiadian.entity.LanDevice
import com.talvalia.jiadian.entity.LanDeviceThreshold
import com.talvalia.jiadian.entity.LanDeviceThresholdWrapper
import com.talvalia.jiadian.entity.LanETH
import com.talvalia.jiadian.entity.LanGatewayRealtimeData
import com.talvalia.jiadian.entity.LanRealtimeDataRequest
import com.talvalia.jiadian.entity.LanSTAInfo
import com.talvalia.jiadian.entity.LanSubDevice
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.LanWifiInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Matches AwgApi route for route and signature for signature, and only the section banners differ,
 * so an edit to one interface does not reach the other. Kotlin default arguments on the /ota
 * updateFile let a caller pass only the body, which then goes out with type=gateway and
 * auth=false.
 */
interface DeviceApi {


    /**
     * Restart uses GET, not POST, and sends nothing; the caller learns the outcome only from the
     * BaseData wrapper, whose payload is untyped.
     */
    @GET("/v1/api/restart")
    suspend fun restart(): BaseData<Any>

    /**
     * 设置设备信息
     */
    @POST("/v1/api/platInfSet")
    suspend fun writeConnectionInfo(@Body body: Map<String, String?>): BaseData<Any>

    /**
     * 获取设备信息
     */
    @GET("/v1/api/platInfUpload")
    suspend fun getConnectionInfo(): BaseData<LanConnectionInfo>

    /**
     * 获取子设备列表
     * 只获取当前设备已经绑定的子设备
     */
    @GET("/v1/api/subdevDetails")
    suspend fun subDeviceList(): BaseData<List<LanSubDeviceDetails>>

    /**
     * 获取单个子设备详情信息
     */
    @GET("/v1/api/subdevUpload")
    suspend fun getSubDevice(@Query("subdevSN") subdevSN: String): BaseData<LanSubDevice>

    /**
     * 修改设备名称
     */
    @POST("/v1/api/subdevWrite")
    suspend fun updateSubDevice(@Body body: LanSubDevice): BaseData<Any>

    /**
     * 删除子设备
     */
    @GET("/v1/api/delSubdev")
    suspend fun deleteSubDevice(@Query("subdevSN") subdevSN: String): BaseData<Any>

    /**
     * 获取实时数据
     */
    @POST("/v1/api/realtimeData")
    suspend fun subDeviceRealtimeData(@Body body: LanRealtimeDataRequest): BaseData<List<LanGatewayRealtimeData>>

    /**
     * 修改子设备阈值
     */
    @POST("/v1/api/SDThrSET")
    suspend fun writeThreshold(@Body body: LanDeviceThresholdWrapper): BaseData<Any>


    /**
     * 获取子设备阈值
     */
    @GET("/v1/api/SDThrUpload")
    suspend fun getThreshold(@Query("subdevSN") subdevSN: String): BaseData<LanDeviceThreshold>

    /**
     * 更新文件
     */
    @POST("/v1/api/otaUpload")
    suspend fun updateFile(@Body body: RequestBody, @Header("Content-Disposition") contentDisposition: String): BaseData<Any>


    /**
     * 更新网关程序
     */
    @POST("/ota")
    suspend fun updateFile(
        @Query("type") type: String = "gateway",
        @Query("auth") auth: Boolean = false,
        @Body body: RequestBody
    ): BaseData<Any>


    /**
     * 获取开关类型
     */
    @POST("/v1/api/switchNum")
    suspend fun swiType(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseData<Any>

    /**
     * 获取初步设备信息
     */
    @GET("/v1/api/devDetails")
    suspend fun deviceDetails(): BaseData<LanDevice>


    /**
     * 写入wifi信息
     */
    @POST("/v1/api/subSTAWrite")
    suspend fun writeSTA(@Body map: LanSTAInfo): BaseData<Any>

    /**
     * 获取wifi信息
     */
    @GET("/v1/api/wifiDetails")
    suspend fun getWifiInfo(): BaseData<LanWifiInfo>

    /**
     * 写入AP密码
     */
    @POST("/v1/api/APPassSet")
    suspend fun writeAPPassword(@Body map: Map<String, String>): BaseData<Any>

    /**
     * 写入eth信息
     */
    @POST("/v1/api/networkSet")
    suspend fun writeETH(@Body body: LanETH): BaseData<Any>

    /**
     * 获取eth信息
     */
    @GET("/v1/api/networkDetail")
    suspend fun getETH(): BaseData<LanETH>

    /**
     * 获取4G信息
     */
    @GET("/v1/api/4GNetdetail")
    suspend fun get4G(): BaseData<Lan4G>
}
