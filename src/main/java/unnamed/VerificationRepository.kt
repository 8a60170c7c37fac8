package unnamed

import kotlinx.serialization.json.Json

/**
 * The phone number verification: a code is sent by SMS to the number the user enters, and the
 * code the user types back is checked by the server.
 */
interface VerificationRepository {

    /** Sends a verification code to [phoneNumber] (dialable characters only). */
    suspend fun send(phoneNumber: String): Result<Unit>

    /** Whether the server accepts [code] for the number the last code went to. */
    suspend fun verifyCode(code: String): Result<Boolean>
}

class VerificationRepositoryImpl(
    private val phoneApi: PhoneApi,
    private val json: Json,
) : VerificationRepository {

    override suspend fun send(phoneNumber: String): Result<Unit> =
        phoneApi.sendCodeToNumber(phoneNumber).handleResponse(json).map { }

    override suspend fun verifyCode(code: String): Result<Boolean> = checkCode(code)

    suspend fun checkCode(code: String): Result<Boolean> =
        phoneApi.verifyCode(code).handleResponse(json).map { it.success }
}
