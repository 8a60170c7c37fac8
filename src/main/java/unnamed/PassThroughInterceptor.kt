package unnamed

import java.io.IOException

/** Interceptor that simply proceeds with the chain's current request. */
class PassThroughInterceptor : HttpInterceptor {
    /**
     * Proceeds with the request of the given chain.
     *
     * @param chain chain for the call
     * @return the response of the chain
     */
    @Throws(IOException::class)
    override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
        // Any Chain that isn't a CallChain throws ClassCastException. The request is forwarded
        // unchanged.
        val callChain = chain as CallChain
        return callChain.proceed(callChain.request)
    }
}
