package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import java.io.IOException
import java.time.Instant

/** The API's auth rules: the stored token goes on the app's own API calls, except those marked NoAuth; a signed call goes out once. */
class TokenInterceptorTest {

    interface Api {
        @GET("users/me")
        fun profile(): Call<String>

        /**
         * Login sits under the API root, but this marker is expected to keep the token off it.
         */
        @NoAuth
        @POST("auth/login")
        fun login(): Call<String>
    }

    /**
     * An in-memory storage. lockTokenAccess runs the action at once without any lock, and the
     * token flow keeps the value it had at construction even after saves or clears.
     */
    private class StoredToken(var data: TokenData?) : TokenStorage {
        override val token: SharedFlow<String?> = MutableStateFlow(data?.token)
        override fun readToken(): TokenData? = data
        override suspend fun saveToken(tokenData: TokenData) { data = tokenData }
        override suspend fun <R> lockTokenAccess(lockAction: suspend () -> R): R = lockAction()
        override suspend fun clearToken() { data = null }
    }

    /**
     * The requests seen by the recording interceptor, in call order.
     */
    private val sent = mutableListOf<Request>()

    /**
     * Only the Retrofit base URL changes with root. The interceptor's API root stays fixed, so
     * passing another root makes calls fall outside it.
     */
    private fun api(storage: TokenStorage, root: String = "http://api.test/v4/"): Api {
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(storage, listOf("http://api.test/v4/")))
            .addInterceptor(Interceptor { chain ->
                sent += chain.request()
                // Answering 200 "ok" here ends the chain before any network is reached.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("ok".toResponseBody()).build()
            })
            .build()
        return Retrofit.Builder().baseUrl(root).client(client)
            .addConverterFactory(ScalarsConverterFactory.create()).build().create(Api::class.java)
    }

    @Test
    fun theStoredTokenGoesOnApiCallsButNotOnNoAuthOnes() {
        val api = api(StoredToken(TokenData("abc", Instant.now().plusSeconds(60))))
        api.profile().execute()
        api.login().execute()
        // sent[0] is the profile call and sent[1] the login call, in the order they were executed.
        assertEquals("Bearer abc", sent[0].header("authorization"))
        assertNull(sent[1].header("authorization"))
    }

    @Test
    fun otherHostsGetNoToken() {
        api(StoredToken(TokenData("abc", Instant.now())), root = "http://other.test/").profile().execute()
        // single() also proves that exactly one request was sent.
        assertNull(sent.single().header("authorization"))
    }

    /**
     * With no stored token, a call under the API root throws this exception, and execute lets it
     * surface.
     */
    @Test(expected = TokenNotFoundException::class)
    fun anApiCallWithoutAStoredTokenFails() {
        api(StoredToken(null)).profile().execute()
    }

    /** A signed call that fails on the way out fails; it is not sent a second time, unsigned. */
    @Test
    fun aSignedCallThatFailsIsSentOnce() {
        val client = OkHttpClient.Builder()
            .addInterceptor(SignatureInterceptor("public", "secret"))
            .addInterceptor(Interceptor { chain ->
                sent += chain.request()
                // Failing after the request is recorded shows what the signing interceptor sent.
                // The single() check below shows there was no unsigned retry.
                throw IOException("connection reset")
            })
            .build()
        val request = Request.Builder().url("http://api.test/v4/messages").post("hi".toRequestBody()).build()
        assertThrows(IOException::class.java) { client.newCall(request).execute() }
        assertNotNull(sent.single().header("X-Signature"))
    }
}
