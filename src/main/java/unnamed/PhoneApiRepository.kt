/*
 * Implements ContactLocalDataSource on top of PhoneApi. Each method makes one endpoint call, turns
 * the response into a Result with handleResponse(json), and maps the payload into domain types.
 * The method names do not describe these calls: saveAll deletes recents by id, and clearAll
 * returns an access token.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.CallStatusResponse
import java.time.Instant
import kotlinx.serialization.json.Json

class PhoneApiRepository(
    val json: Json,
    val phoneApi: PhoneApi
) : ContactLocalDataSource {

    override suspend fun findByNumber(number: String): Result<Boolean> =
        phoneApi.checkPhoneNumber(number).handleResponse(json)
            .map { it.result }

    override suspend fun deleteById(id: Long): Result<Unit> =
        phoneApi.deleteRecents(listOf(id)).handleResponse(json).map { }

    /**
     * The id is passed to getRecents. The response timestamp becomes nextCursor, the value used to
     * request the next page.
     */
    override suspend fun getById(id: Long) = phoneApi.getRecents(id).handleResponse(json).map {
        CallsPage(
            items = it.items.map { recentItem ->
                CallLogEntry(
                    id = recentItem.id,
                    from = recentItem.from,
                    to = recentItem.to,
                    duration = Instant.ofEpochSecond(recentItem.durationSec),
                    status = when ( recentItem.status) {
                        CallStatusResponse.QUEUED -> CallStatus2.QUEUED
                        CallStatusResponse.RINGING -> CallStatus2.RINGING
                        CallStatusResponse.IN_PROGRESS,
                        CallStatusResponse.PROGRESS -> CallStatus2.IN_PROGRESS
                        CallStatusResponse.COMPLETED -> CallStatus2.COMPLETED
                        CallStatusResponse.BUSY -> CallStatus2.BUSY
                        CallStatusResponse.NO_ANSWER -> CallStatus2.MISSED
                        CallStatusResponse.CANCELLED -> CallStatus2.CANCELLED
                        CallStatusResponse.FAILED,
                        CallStatusResponse.DELETED -> CallStatus2.FAILED
                    },
                    timestamp = recentItem.dateUpdated,
                    isRead = recentItem.isRead,
                    isReadLocally = recentItem.isRead
                )
            },
            nextCursor = it.timestamp
        )
    }

    override suspend fun saveAll(log: List<Long>) =
        phoneApi.deleteRecentsByIds(log).handleResponse(json).map { }

    override suspend fun getAll() = phoneApi.getTelnyxCredentials().handleResponse(json)
            .map { response ->
                response.data.let { data ->
                    val sipUsername = data.login
                    val sipPassword = data.password
                    // Credentials are built only when both login and password are present.
                    // Otherwise the call succeeds with null, so callers must tell a null payload
                    // apart from a failure.
                    if (sipUsername != null && sipPassword != null) {
                        SipCredentials(sipUsername, sipPassword)
                    } else {
                        null
                    }
                }
            }

    override suspend fun clearAll(): Result<String?> =
        phoneApi.getTwilioNumberAccessToken().handleResponse(json).map { it.token }
}
