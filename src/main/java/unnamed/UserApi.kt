/*
 * Retrofit endpoints for the current user's profile and push token; each is a suspend call that
 * returns the parsed response body.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.TokenRequest
import com.belrelix.second.phone.core.api.model.request.UpdateProfileAiNotesInMessagesRequest
import com.belrelix.second.phone.core.api.model.request.UpdateProfileRequest
import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import com.belrelix.second.phone.core.api.model.response.TokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserApi {

    /**
     * Uses the same users/me PUT path as updateProfile; only the request body type differs.
     */
    @PUT("users/me")
    suspend fun updateProfileAiNotesInMessages(
        @Body request: UpdateProfileAiNotesInMessagesRequest
    ): ProfileResponse

    @GET("users/me")
    suspend fun getProfile(): ProfileResponse

    @PUT("users/me")
    suspend fun updateProfile(
        @Body request: UpdateProfileRequest
    ): ProfileResponse

    /**
     * Sends the FCM token as the JSON body on a separate path and gets a TokenResponse back, not a
     * profile.
     */
    @PUT("users/fcm")
    suspend fun sendFcmToken(
        @Body request: TokenRequest
    ): TokenResponse

}
