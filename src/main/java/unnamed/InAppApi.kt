package unnamed

import com.belrelix.second.phone.core.api.model.response.InAppResponse

interface InAppApi {
    /**
     * Suspends until the whole list of in-app responses is returned.
     */
    @HttpGet("inapps")
    suspend fun fetchInApps(): List<InAppResponse>
}
