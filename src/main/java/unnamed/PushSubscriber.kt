/*
 * Contract for a subscriber tied to one CallProviderType. It is configured through a priority, a
 * listener, call-invitation requests and headers, and is then registered for a ProviderCall,
 * awaited until ready and used to send header messages.
 */
package unnamed

interface PushSubscriber {

    val type: CallProviderType

    fun start()

    fun setPriority(priority: Int)

    fun setListener(listener: EventDispatcher)

    fun addRequest(request: CallInvitation)

    fun removeRequest(request: CallInvitation)

    fun setHeaders(headers: Map<String, String>)

    fun matchesHeaders(headers: Map<String, String>): Boolean

    /**
     * register takes a ProviderCall while unregister takes none; isRegistered checks a given
     * ProviderCall.
     */
    fun register(info: ProviderCall)

    fun unregister()

    suspend fun awaitReady(): Boolean

    suspend fun sendMessage(headerName: String, headerValue: String)

    fun isRegistered(info: ProviderCall): Boolean
}
