/*
 * Retrofit API that fetches the in-app list with a GET.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.InAppResponse
import retrofit2.http.GET

interface InAppApi {
    @GET("inapps")
    suspend fun fetchInApps(): List<InAppResponse>
}
