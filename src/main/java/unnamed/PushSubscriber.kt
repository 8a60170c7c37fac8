package unnamed

interface PushSubscriber {

    fun getType(): ProviderType

    fun start()

    fun setPriority(priority: Int)

    fun setListener(listener: EventDispatcher)

    fun addRequest(request: Request)

    fun removeRequest(request: Request)

    fun setHeaders(headers: Map<String, String>)

    fun matchesHeaders(headers: Map<String, String>): Boolean

    /**
     * register takes a UserInfo2 while unregister takes none; isRegistered checks a given
     * UserInfo2.
     */
    fun register(info: UserInfo2)

    fun unregister()

    suspend fun awaitReady()

    suspend fun sendMessage(headerName: String, headerValue: String)

    fun isRegistered(info: UserInfo2): Boolean
}
