/*
 * Implements RecentsDataSource over the phone API. Each call sends one request and passes the
 * response through handleResponse with the Json instance. Saving wraps all requests in a single
 * SendContactsRequest. Loading turns each server item into a FullContactInfo. Deleting wraps the
 * ids in a DeleteContactsRequest.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.DeleteContactsRequest
import com.belrelix.second.phone.core.api.model.request.SendContactsRequest
import kotlinx.serialization.json.Json

class ContactsApiClient(
    private val resultHandler: Json,
    private val api: PhoneApi
) : RecentsDataSource {

    override suspend fun saveCalls(requests: List<ContactAddRequest>) = api.sendContacts(SendContactsRequest(requests))
        .handleResponse(resultHandler)

    /**
     * Every contact loaded here is a remote one (isRemoteContact = true), under the one name the
     * server keeps for it.
     */
    override suspend fun loadCalls() = api.getContacts()
        .handleResponse(resultHandler)
        .map { response ->
            response.map { item ->
                FullContactInfo(
                    id = item.id,
                    firstName = item.name,
                    lastName = null,
                    phoneNumbers = item.phoneNumbers.map { it.number },
                    photoPath = null,
                    isRemoteContact = true
                )
            }
        }

    /**
     * The empty map discards the response value, so callers learn only whether the delete went
     * through.
     */
    override suspend fun deleteCalls(requests: List<Long>) = api.deleteContacts(DeleteContactsRequest(requests))
        .handleResponse(resultHandler)
        .map { }
}
