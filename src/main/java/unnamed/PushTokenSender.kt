package unnamed

import kotlinx.serialization.json.Json

/**
 * Sends the device's push token to the back end (PhoneApi.sendPushToken). Before sign-in no API
 * token is stored, so the request never leaves the device: that failure is an
 * [IgnoredUpdateException], and the token goes out on the next update.
 */
class PushTokenSender(
    private val api: PhoneApi,
    private val json: Json,
) {
    suspend operator fun invoke(token: String): Result<Unit> =
        api.sendPushToken(token).handleResponse(json).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { error ->
                val noApiToken = error is TokenNotFoundException || error.cause is TokenNotFoundException
                Result.failure(if (noApiToken) IgnoredUpdateException(error) else error)
            },
        )
}

/** A push token update that was not sent because the app has not signed in yet. */
class IgnoredUpdateException(cause: Throwable) : Exception(cause)

/**
 * The hash of the push token last sent to the back end (the token itself is not kept).
 */
class PushTokenHashStore(context: android.content.Context) {
    private val preferences = context.getSharedPreferences("push_token", android.content.Context.MODE_PRIVATE)

    fun getPushTokenHash(): Int? =
        if (preferences.contains(KEY_HASH)) preferences.getInt(KEY_HASH, 0) else null

    fun setPushTokenHash(hash: Int) {
        preferences.edit().putInt(KEY_HASH, hash).apply()
    }

    private companion object {
        const val KEY_HASH = "push_token_hash"
    }
}
