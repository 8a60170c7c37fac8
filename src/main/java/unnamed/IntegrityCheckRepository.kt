/*
 * Implements Storage by sending checks to PhoneApi instead of storing anything. read submits the
 * key as a recaptcha check, and write submits the key and value as an app integrity check. Each
 * response is decoded with the Json codec through toResult and reduced to its isSuccess flag.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.AppIntegrityCheckRequest
import com.belrelix.second.phone.core.api.model.request.RecaptchaCheckRequest
import kotlinx.serialization.json.Json

internal class IntegrityCheckRepository(
    private val codec: Json,
    private val phoneApi: PhoneApi
) : Storage {

    override suspend fun read(key: String): Result<Boolean> {
        val request = RecaptchaCheckRequest(key)
        val response = phoneApi.checkRecaptcha(request)
        return response.toResult(codec).map {
            it.isSuccess()
        }
    }

    override suspend fun write(key: String, value: String): Result<Boolean> {
        val request = AppIntegrityCheckRequest(
            key,
            value
        )
        val response = phoneApi.checkAppIntegrity(request)
        return response.toResult(codec).map {
            it.isSuccess()
        }
    }
}
