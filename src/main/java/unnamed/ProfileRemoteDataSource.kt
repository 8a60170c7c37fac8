/*
 * Wraps PhoneApi calls behind AsyncDataSource. Each method makes one call, parses the reply with
 * the given Json instance through parseResponse, and maps the parsed body. Sign-out calls yield
 * SignOutResponse.isSuccess, and profile calls map through ProfileMapper to CurrentProfile. Since
 * map only transforms a successful Result, parse failures pass through unchanged.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.UpdateProfileRequest
import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import com.belrelix.second.phone.core.api.model.response.SignOutResponse
import kotlinx.serialization.json.Json

class ProfileRemoteDataSource(
    val api: Json,
    val session: PhoneApi
) : AsyncDataSource {

    /**
     * Issues the device sign-out call, not a status query.
     */
    override suspend fun fetchStatus(): Result<Boolean> {
        return session.signOutDevice()
            .parseResponse(api)
            .map(SignOutResponse::isSuccess)
    }

    override suspend fun fetchConfig(): Result<CurrentProfile> {
        return session.getProfile()
            .parseResponse(api)
            .map(ProfileMapper::map)
    }

    /**
     * Issues the plain sign-out call.
     */
    override suspend fun fetchUser(): Result<Boolean> {
        return session.signOut()
            .parseResponse(api)
            .map(SignOutResponse::isSuccess)
    }

    /**
     * Issues the sign-out-all call.
     */
    override suspend fun fetchPurchases(): Result<Boolean> {
        return session.signOutAll()
            .parseResponse(api)
            .map(SignOutResponse::isSuccess)
    }

    override suspend fun setEnabled(enabled: Boolean): Result<CurrentProfile> {
        return session.setProfileEnabled(enabled)
            .parseResponse(api)
            .map(ProfileMapper::map)
    }

    override suspend fun setSyncing(syncing: Boolean): Result<CurrentProfile> {
        // The syncing flag is wrapped in UpdateProfileRequest as the update body.
        return session.updateProfile(UpdateProfileRequest(syncing))
            .parseResponse(api)
            .map(ProfileMapper::map)
    }
}
