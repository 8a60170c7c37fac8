/*
 * Declares the telephony backend endpoints as Retrofit suspend calls, each one HTTP request whose
 * relative path resolves against the Retrofit base URL, with the body converted to the returned
 * model.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.IdsRequest
import com.belrelix.second.phone.core.api.model.response.CallAccessResponse
import com.belrelix.second.phone.core.api.model.response.CheckPhoneResponse
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import com.belrelix.second.phone.core.api.model.response.RecentsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TelephonyApi {

    @GET("twilio/access_token")
    suspend fun getTwilioAccessToken(): CallAccessResponse

    @POST("calls/read")
    suspend fun markCallsAsRead(@Body request: IdsRequest): EmptyResponse

    /**
     * The phone number fills the path segment and is URL-encoded by default.
     */
    @GET("phones/check/{phone_number}")
    suspend fun checkPhone(@Path("phone_number") phoneNumber: String): CheckPhoneResponse

    @GET("calls")
    suspend fun getRecentCalls(@Query("timestamp") timestamp: Long): RecentsResponse

    @HTTP(method = "DELETE", path = "calls", hasBody = true)
    suspend fun deleteCalls(@Body request: IdsRequest): EmptyResponse
}
