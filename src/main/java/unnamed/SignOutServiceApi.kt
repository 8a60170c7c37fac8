package unnamed

import com.belrelix.second.phone.core.api.model.response.SignOutResponse
import retrofit2.http.DELETE
import retrofit2.http.POST

/**
 * Ends the session on this device, on every device, or deletes the account.
 */
interface SignOutServiceApi {

    @POST("users/logout")
    suspend fun logout(): SignOutResponse

    @POST("users/logout_all")
    suspend fun clearUser(): SignOutResponse

    @DELETE("users/me")
    suspend fun deleteAccount(): SignOutResponse
}
