/*
 * Declares the Retrofit endpoints of the station and device backend as suspend functions, each
 * returning its payload wrapped in BaseData or BaseListData. The companion object implements
 * HttpApi itself by delegating to the service that JHttpManager.createService builds from the
 * IHttpNet settings below. Callers therefore write HttpApi.login(...) without creating an instance
 * of their own. Those settings take the base URL and the Token header from AppCache, and set the
 * logging and timeout choices.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.AlertDetailsEntity
import com.talvalia.jiadian.entity.AlertItemEntity
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.BaseListData
import com.talvalia.jiadian.entity.DeviceData
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.jiadian.entity.DeviceModel
import com.talvalia.jiadian.entity.ElectricityEntity
import com.talvalia.jiadian.entity.PowerDataEntity
import com.talvalia.jiadian.entity.PowerTabChartEntity
import com.talvalia.jiadian.entity.PowerTabEntity
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.jiadian.entity.StationTreeEntity
import com.talvalia.jiadian.entity.User
import com.talvalia.jiadian.global.AppCache
import com.talvalia.lib.core.utils.JLog
import com.talvalia.lib.net.JHttpManager
import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.IHttpNet
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HttpApi {

    /**
     * The delegate expression runs once, when the companion is first initialized on the first
     * access to HttpApi's members, and every later call goes through that same service object.
     */
    companion object : HttpApi by JHttpManager.createService(HttpApi::class.java, object : IHttpNet {
        override fun baseUrl(): String {
            // A null host becomes an empty string, so this config never returns null.
            return AppCache.host ?: ""
        }

        override fun enableMock(): Boolean {
            return false
        }

        /**
         * The url argument is ignored, so every request gets the same map, holding the current
         * AppCache.token under the key Token.
         */
        override fun headers(url: String): Map<String, String> {
            return mapOf(
                "Token" to AppCache.token,
            )
        }

        override fun getInterceptor(): List<Interceptor> {
            // Only the interface's default list is returned, and no interceptors are added here.
            return super.getInterceptor()
        }

        override fun okhttpLogLevel(): HttpLoggingInterceptor.Level {
            // BASIC makes OkHttp log request and response lines only, without headers or bodies.
            return HttpLoggingInterceptor.Level.BASIC
        }

        override fun outputLog(level: LogLevel, log: String) {
            // ERROR messages go to JLog.e and every other level goes to JLog.i, both under the tag
            // api.
            if (level == LogLevel.ERROR) {
                JLog.e("api", log)
            } else {
                JLog.i("api", log)
            }
        }

        override fun connectTimeout(): Long {
            // The connect, read and write timeouts all use the same value of 30000.
            return 30000
        }

        override fun readTimeout(): Long {
            return 30000
        }

        override fun writeTimeout(): Long {
            return 30000
        }
    })

    /**
     * Only stationId is required. Unless the caller overrides them, Retrofit also sends
     * businessType=ESS, pageFlag=2 and deviceResource=1, so getStationTree("42") queries
     * stationId=42&businessType=ESS&pageFlag=2&deviceResource=1.
     */
    @GET("/device-service/w/device/findStationDeviceList")
    suspend fun getStationTree(
        @Query("stationId") stationId: String,
        @Query("businessType") businessType: String = "ESS",
        @Query("pageFlag") pageFlag: String = "2",
        @Query("deviceResource") deviceResource: String = "1",
    ): BaseData<List<StationTreeEntity>>

    @GET("/device-service/w/device/findWaitInstallStationList")
    suspend fun getStationList(): BaseData<List<StationEntity>>

    /**
     * FormUrlEncoded sends userName and password as form fields in the POST body rather than in
     * the URL.
     */
    @POST("/user-service/login/loginByPassword")
    @FormUrlEncoded
    suspend fun login(
        @Field("userName") userName: String,
        @Field("password") password: String
    ): BaseData<String>

    @GET("/user-service/login/info")
    suspend fun userInfo(): BaseData<User>

    /**
     * The caller drives paging: curPage and pageSize go straight into the query, and the result is
     * a BaseListData rather than BaseData.
     */
    @GET("/device-service/w/alarm/findAlarmRecordPage")
    suspend fun getAlertList(
        @Query("type") type: Int,
        @Query("curPage") curPage: Int,
        @Query("pageSize") pageSize: Int
    ): BaseListData<AlertItemEntity>

    @GET("/device-service/w/alarm/findAlarmRecordDetail")
    suspend fun getAlertDetails(@Query("id") id: String): BaseData<AlertDetailsEntity>

    @GET("/device-service/w/stationchart/getSubsetElectricData")
    suspend fun getPowerData(
        @Query("subsetId") subsetId: String,
        @Query("masterSn") masterSn: String
    ): BaseData<PowerDataEntity>

    @GET("/device-service/w/stationchart/getSubsetChartViewTypeList")
    suspend fun getPowerTab(
        @Query("subsetId") subsetId: String,
        @Query("masterSn") masterSn: String
    ): BaseData<List<PowerTabEntity>>

    /**
     * This call takes the same subsetId and masterSn pair as getPowerData and getPowerTab, plus a
     * viewType string chosen by the caller.
     */
    @GET("/device-service/w/stationchart/getSubsetChartData")
    suspend fun getPowerTabChart(
        @Query("subsetId") subsetId: String,
        @Query("masterSn") masterSn: String,
        @Query("viewType") viewType: String
    ): BaseData<PowerTabChartEntity>

    @GET("/device-service/w/stationchart/getSubsetActiveEnergyData")
    suspend fun electricityUsageChart(
        @Query("subsetId") subsetId: String,
        @Query("masterSn") masterSn: String
    ): BaseData<ElectricityEntity>

    /**
     * Differs from getDeviceDataOld in path (stationchartTieta), in taking masterId instead of
     * masterSn, and in returning a single DeviceData instead of a list.
     */
    @GET("/device-service/w/stationchartTieta/getSubsetElectricDataByMaster")
    suspend fun getDeviceDataNew(
        @Query("deviceModelId") deviceModelId: String,
        @Query("subsetSn") subsetSn: String,
        @Query("masterId") masterId: String
    ): BaseData<DeviceData>

    @GET("/device-service/w/stationchart/getSubsetElectricDataByMaster")
    suspend fun getDeviceDataOld(
        @Query("deviceModelId") deviceModelId: String,
        @Query("subsetSn") subsetSn: String,
        @Query("masterSn") masterSn: String
    ): BaseData<List<DeviceData>>

    @GET("/device-service/upgrade/modelList")
    suspend fun getAllModels(): BaseData<List<DeviceModel>>

    /**
     * The id is placed in the URL path, not the query, so for id 7 the request goes to
     * /device-service/deviceBack/getInfoById/7.
     */
    @GET("/device-service/deviceBack/getInfoById/{id}")
    suspend fun getDeviceDetails(@Path("id") id: String): BaseData<DeviceEntity>

    /**
     * This changes device status through a GET, passing the new state as the Int query parameter
     * status. A success carries no data.
     */
    @GET("/device-service/deviceBack/statusUpdate")
    suspend fun deviceSwitch(
        @Query("masterSn") masterSn: String,
        @Query("subsetSn") subsetSn: String,
        @Query("status") status: Int
    ): BaseData<Any?>

}
