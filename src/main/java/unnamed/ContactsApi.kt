/*
 * Retrofit service for the contacts endpoint with three suspend calls on one relative path: fetch
 * all contacts, upload a batch, and delete a batch.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.DeleteContactsRequest
import com.belrelix.second.phone.core.api.model.request.SendContactsRequest
import com.belrelix.second.phone.core.api.model.response.ContactResponse
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface ContactsApi {

    @GET("contacts")
    suspend fun getContacts(): List<ContactResponse>

    @POST("contacts")
    suspend fun sendContacts(@Body request: SendContactsRequest): List<Long>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody = true sends a DELETE with a request body.
     */
    @HTTP(
        path = "contacts",
        hasBody = true,
        method = "DELETE"
    )
    suspend fun deleteContacts(@Body request: DeleteContactsRequest): EmptyResponse
}
