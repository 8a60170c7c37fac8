/*
 * Declares the Retrofit calls for voicemail greetings: list, create, edit, delete and link
 * greetings, switch voicemail for one phone number, and download a stored file. Every method
 * suspends, so it must be called from a coroutine.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.CreateGreetingRequest
import com.belrelix.second.phone.core.api.model.request.DeleteGreetingRequest
import com.belrelix.second.phone.core.api.model.request.EditGreetingRequest
import com.belrelix.second.phone.core.api.model.request.LinkGreetingRequest
import com.belrelix.second.phone.core.api.model.request.VoicemailEnabledRequest
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import com.belrelix.second.phone.core.api.model.response.GreetingResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming

interface GreetingApi {

    @GET("voice_mail/greetings")
    suspend fun getGreetings(): List<GreetingResponse>

    @HTTP(method = "DELETE", path = "voice_mail/greetings", hasBody = true)
    suspend fun deleteGreeting(@Body body: DeleteGreetingRequest): EmptyResponse

    @POST("voice_mail/greetings")
    suspend fun createGreeting(@Body body: CreateGreetingRequest): GreetingResponse

    @PUT("voice_mail/greetings")
    suspend fun editGreeting(@Body body: EditGreetingRequest): EmptyResponse

    @POST("voice_mail/greetings/set")
    suspend fun linkGreeting(@Body body: LinkGreetingRequest): EmptyResponse

    @POST("phones/{number}/voice_mail")
    suspend fun updateVoicemailEnabled(@Path("number") number: String, @Body body: VoicemailEnabledRequest): EmptyResponse

    @GET("storage/{uuid}/download")
    @Streaming
    suspend fun downloadStorageFile(@Path("uuid") uuid: String): ResponseBody
}
