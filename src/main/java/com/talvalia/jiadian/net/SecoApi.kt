/*
 * Declares the Retrofit calls to a controller's local API, which sit on three kinds of path:
 * /v1/api/system, /v1/api/slave and the OTA endpoints. The reads on /v1/api/system differ only in
 * the default of the part query value. The writes to /v1/api/slave differ only in their
 * ParamEntity body, so the body is what selects the action. No base URL or client settings are
 * given here.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.AddSubDeviceEntity
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.DeleteSubDeviceEntity
import com.talvalia.jiadian.entity.DeviceFileEntity
import com.talvalia.jiadian.entity.DeviceInfoEntity
import com.talvalia.jiadian.entity.DeviceTypeEntity
import com.talvalia.jiadian.entity.LTEEntity
import com.talvalia.jiadian.entity.ParamEntity
import com.talvalia.jiadian.entity.SecoBaseListData
import com.talvalia.jiadian.entity.SecoRealTimeData
import com.talvalia.jiadian.entity.SubDeviceListEntity
import com.talvalia.jiadian.entity.UpdateSubDeviceEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SecoApi {

    /**
     * When called with no argument, the body is a ParamEntity built from "restart" and an empty
     * Any().
     */
    @POST("/v1/api/system")
    suspend fun reboot(@Body body: ParamEntity<Any> = ParamEntity("restart", Any())): BaseData<Any>

    /**
     * Passing a different part value reaches another report through the same call, since only the
     * default ties this method to sncode.
     */
    @GET("/v1/api/system")
    suspend fun getSn(@Query("part") part: String = "sncode"): BaseData<DeviceInfoEntity>

    @GET("/v1/api/system")
    suspend fun getAuthorizationCode(@Query("part") part: String = "aucode"): BaseData<DeviceInfoEntity>

    @GET("/v1/api/system")
    suspend fun getFirmwareVersion(@Query("part") part: String = "fwver"): BaseData<DeviceInfoEntity>

    @GET("/v1/api/system")
    suspend fun getPlatformAddress(@Query("part") part: String = "platform"): BaseData<DeviceInfoEntity>

    /**
     * setAddress and addAuthorization send the same body type to the same POST endpoint, and only
     * the ParamEntity contents tell them apart.
     */
    @POST("/v1/api/system")
    suspend fun setAddress(@Body body: ParamEntity<Map<String, String?>>): BaseData<Any>

    @GET("/v1/api/system")
    suspend fun getControllerConfig(@Query("part") part: String = "ctlerst"): BaseData<DeviceInfoEntity>

    /**
     * List reports come back as SecoBaseListData, while single reports use BaseData.
     */
    @GET("/v1/api/system")
    suspend fun getOtaCache(@Query("part") part: String = "otafiles"): SecoBaseListData<DeviceFileEntity>

    @GET("/v1/api/system")
    suspend fun getOtaList(@Query("part") part: String = "otalist"): SecoBaseListData<DeviceFileEntity>

    @GET("/v1/api/system")
    suspend fun getLuaList(@Query("part") part: String = "lualist"): SecoBaseListData<DeviceFileEntity>

    @GET("/v1/api/system")
    suspend fun getDeviceType(@Query("part") part: String = "slvTempAppId"): SecoBaseListData<DeviceTypeEntity>

    @GET("/v1/api/system")
    suspend fun getControllerLTE(@Query("part") part: String = "ltestate"): BaseData<LTEEntity>

    /**
     * params: AddSubDeviceEntity
     */
    @POST("/v1/api/slave")
    suspend fun addSubDevice(@Body body: ParamEntity<AddSubDeviceEntity>): BaseData<Any>

    /**
     * This is the only GET on /v1/api/slave without a query, while getRealTimeData adds an id to
     * read one sub device.
     */
    @GET("/v1/api/slave")
    suspend fun subDeviceList(): SecoBaseListData<SubDeviceListEntity>

    /**
     * params: UpdateSubDeviceEntity
     */
    @POST("/v1/api/slave")
    suspend fun updateSubDevice(@Body body: ParamEntity<UpdateSubDeviceEntity>): BaseData<Any>

    /**
     * params: DeleteSubDeviceEntity
     */
    @POST("/v1/api/slave")
    suspend fun deleteSubDevice(@Body body: ParamEntity<DeleteSubDeviceEntity>): BaseData<Any>

    @POST("/v1/api/slave")
    suspend fun swiType(@Body body: ParamEntity<Map<String, Int>>): BaseData<Any>

    @GET("/v1/api/slave")
    suspend fun getRealTimeData(@Query("id") id: String): BaseData<SecoRealTimeData>

    @POST("/v1/api/slave")
    suspend fun discoverSubDevice(@Body body: ParamEntity<Any>): BaseData<Any>

    /**
     * Takes no parameters and sends no body.
     */
    @POST("/v1/api/otaconfirm")
    suspend fun otaConfirm(): BaseData<Any>

    /**
     * Because the defaulted part comes before name and body, a caller who keeps the ctler default
     * must pass name and body as named arguments.
     */
    @POST("/v1/api/ota")
    suspend fun ota(
        @Query("part") part: String = "ctler",
        @Query("name") name: String,
        @Body body: RequestBody
    ): BaseData<Any>

    @POST("/v1/api/system")
    suspend fun addAuthorization(@Body body: ParamEntity<Map<String, String?>>): BaseData<Any>

}
