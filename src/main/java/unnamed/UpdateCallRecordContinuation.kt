/*
 * Renames a call record: the new name is wrapped in a request body and sent with the record ID to
 * the main service API.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.UpdateCallRecordRequest
import com.belrelix.second.phone.core.api.model.response.CallRecordResponse

internal suspend fun RemoteApiManagerImpl.updateCallRecord(
    id: Long,
    name: String
): CallRecordResponse {
    val request = UpdateCallRecordRequest(name)
    return getMainServiceApi().updateCallRecord(
        id = id,
        request = request
    )
}
