/*
 * Declares the backend endpoints as Retrofit suspend functions; api.apiCall runs them and turns
 * HTTP and I/O failures into Failure codes instead of exceptions.
 */
package api

import ixvelio.app.magiccut.network.model.IpInfoModel
import ixvelio.app.magiccut.network.model.RmbgResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's backend: background removal, the caller's country, and purchase acknowledgement. */
interface ApiService {

    /**
     * The RequestBody is sent exactly as built, with no converter.
     */
    @POST("rmbg")
    suspend fun removeBackground(@Body body: RequestBody): RmbgResponse

    @GET("ipinfo")
    suspend fun getIpInfo(): IpInfoModel

    @FormUrlEncoded
    @POST("acknowledge")
    suspend fun sendAcknowledge(
        @Field("android_id") androidId: String,
        @Field("platform") platform: String,
        @Field("package_name") packageName: String,
        @Field("country") country: String,
        @Field("timestamp") timestamp: Long,
        @Field("device_model") deviceModel: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("attempt") attempt: Int,
        @Field("signature") signature: String
    )
}
