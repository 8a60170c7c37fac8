/*
 * HTTP configuration that takes its interceptors from the injected factory. It has a fixed 30000
 * ms timeout, no proxy and an empty protocol list.
 */
package unnamed

import kotlin.collections.emptyList

class InterceptorHttpConfig(
    private val interceptorProvider: ApiClientFactory
) : BaseHttpConfig() {

    override fun interceptors() = interceptorProvider.createInterceptors()

    override fun timeout(): Long = 30000L

    override fun proxy(): Proxy? = null

    override fun protocols(): List<Protocol> = emptyList()

    companion object
}
