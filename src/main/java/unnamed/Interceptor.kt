/*
 * A contract for links in an HTTP chain. An implementation reads chain.request(), may pass a
 * changed request to proceed, and returns the response.
 */
package unnamed

import java.io.IOException

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain): HttpResponse
    
    interface Chain {
        /**
         * Hands the request to the next link and returns its response. I/O failures are thrown as
         * IOException.
         */
        @Throws(IOException::class)
        fun proceed(request: HttpRequest): HttpResponse
        fun request(): HttpRequest
    }
}
