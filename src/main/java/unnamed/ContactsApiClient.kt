package unnamed

import com.belrelix.second.phone.core.api.model.request.DeleteContactsRequest
import com.belrelix.second.phone.core.api.model.request.SendContactsRequest

class ContactsApiClient(
    private val resultHandler: JsonCodec,
    private val api: PhoneApi
) : RecentsDataSource {

    override suspend fun saveCalls(requests: List<ContactAddRequest>) = api.sendContacts(SendContactsRequest(requests))
        .handleResponse(resultHandler)

    /**
     * Every contact loaded here gets isSecond = true, and a missing username becomes an empty
     * string.
     */
    override suspend fun loadCalls() = api.getContacts()
        .handleResponse(resultHandler)
        .map { response ->
            response.map { item ->
                FullContactInfo(
                    id = item.id,
                    contactId = item.contactId,
                    name = item.name,
                    numbers = item.phoneNumbers.map { it.number },
                    username = item.username.orEmpty(),
                    isSecond = true
                )
            }
        }

    /**
     * The response body is dropped with an empty map, so callers only learn success or failure.
     */
    override suspend fun deleteCalls(requests: List<Long>) = api.deleteContacts(DeleteContactsRequest(requests))
        .handleResponse(resultHandler)
        .map { }
}
