/*
 * Wraps greeting endpoints of the API behind a service interface. Each method builds a request
 * object, calls the API, and unwraps the response with the Json error converter into a Result.
 * Methods that return Unit keep only success or failure. The list and create calls copy the API
 * greeting fields into Greeting. The class keeps no state besides its two constructor
 * dependencies, so calls can come in any order.
 */
package unnamed

import kotlinx.serialization.json.Json
import java.io.InputStream

import com.belrelix.second.phone.core.api.model.request.CreateGreetingRequest
import com.belrelix.second.phone.core.api.model.request.DeleteGreetingRequest
import com.belrelix.second.phone.core.api.model.request.EditGreetingRequest
import com.belrelix.second.phone.core.api.model.request.LinkGreetingRequest
import com.belrelix.second.phone.core.api.model.request.VoicemailEnabledRequest

class GreetingsRemoteDataSourceImpl(
    private val errorConverter: Json,
    private val api: PhoneApi
) : SmsRemoteService {

    /**
     * Deletes the greeting with this id. The empty map turns any successful body into Unit, and an
     * error from unwrapping stays a failed Result.
     */
    override suspend fun releaseNumber(id: Long): Result<Unit> {
        val request = DeleteGreetingRequest(id)
        return api.deleteGreeting(request).unwrapResponse(errorConverter).map { }
    }

    /**
     * Turns voicemail on or off for phoneNumber; nothing from the response body is kept.
     */
    override suspend fun purchaseNumber(phoneNumber: String, enabled: Boolean): Result<Unit> {
        val request = VoicemailEnabledRequest(enabled)
        return api.setVoicemailEnabled(phoneNumber, request).unwrapResponse(errorConverter).map { }
    }

    /**
     * Edits greeting id with a new name, duration and content type. Duration is a Float here,
     * while sendMessage takes an Int.
     */
    override suspend fun sendRechargeRequest(
        id: Long,
        name: String,
        duration: Float,
        contentType: String
    ): Result<Unit> {
        val request = EditGreetingRequest(id, name, duration, contentType)
        return api.editGreeting(request).unwrapResponse(errorConverter).map { }
    }

    /**
     * Returns the downloaded file as a stream. A failed or empty download becomes a failed Result.
     */
    override suspend fun lookupNumberInfo(url: String): Result<InputStream> =
        api.downloadFile(url).unwrapResponse(errorConverter)
            .mapCatching { body -> checkNotNull(body) { "empty greeting file" } }

    /**
     * Creates a greeting and returns the server's copy. contentType is only sent in the request
     * and is not part of the Greeting returned.
     */
    override suspend fun sendMessage(
        name: String,
        duration: Int,
        contentType: String
    ): Result<Greeting> {
        val request = CreateGreetingRequest(name, duration, contentType)
        return api.createGreeting(request).unwrapResponse(errorConverter)
            .map { greeting ->
                with(greeting) {
                    Greeting(
                        id = id,
                        name = greeting.name,
                        uuid = uuid,
                        duration = greeting.duration
                    )
                }
            }
    }

    override suspend fun fetchCallHistory(id: Long, phoneId: Long): Result<Unit> {
        // An id of 0 is sent as no greeting
        val request = LinkGreetingRequest(id.takeIf { it != 0L }, phoneId)
        // For example, id 0 sends null and id 7 sends 7, always with phoneId.
        return api.linkGreeting(request).unwrapResponse(errorConverter).map { }
    }

    /**
     * Lists all greetings in the order the API returns them. A failed call fails the whole Result,
     * not single items.
     */
    override suspend fun syncNumbers(): Result<List<Greeting>> {
        return api.getGreetings().unwrapResponse(errorConverter)
            .map { list ->
                list.map { greeting ->
                    with(greeting) {
                        Greeting(
                            id = id,
                            name = name,
                            uuid = uuid,
                            duration = duration
                        )
                    }
                }
            }
    }
}
