/*
 * Calls two PhoneApi endpoints for a profile id and parses each reply with the given Json. One
 * success becomes a Boolean flag, the other becomes Unit.
 */
package unnamed

import kotlinx.serialization.json.Json

class ProfileRemoteRepository(
    val responseHandler: Json,
    val api: PhoneApi,
) : AsyncStringSource {
    override suspend fun loadUrl(profileId: String): Result<Boolean> =
        api.verifyCode(profileId).parseResponse(responseHandler).map { it.success }

    override suspend fun loadCachedUrl(profileId: String): Result<Unit> =
        api.releaseNumber(profileId).parseResponse(responseHandler).map { }
}
