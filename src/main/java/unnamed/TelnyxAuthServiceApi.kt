package unnamed

import com.belrelix.second.phone.core.api.model.response.TelnyxCredentialsResponse
import retrofit2.http.GET

/**
 * The SIP login of the user's Telnyx numbers.
 */
interface TelnyxAuthServiceApi {

    @GET("telnyx/credentials")
    suspend fun getTelnyxCredentials(): TelnyxCredentialsResponse
}
