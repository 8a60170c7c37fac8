package unnamed

interface PushSubscriber {

    val type: Provider2

    fun start()

    fun setPriority(priority: Int)

    fun setListener(listener: EventDispatcher)

    fun addRequest(request: CallInvitation)

    fun removeRequest(request: CallInvitation)

    fun setHeaders(headers: Map<String, String>)

    fun matchesHeaders(headers: Map<String, String>): Boolean

    /**
     * register takes a UserInfo2 while unregister takes none; isRegistered checks a given
     * UserInfo2.
     */
    fun register(info: UserInfo2)

    fun unregister()

    suspend fun awaitReady(): Boolean

    suspend fun sendMessage(headerName: String, headerValue: String)

    fun isRegistered(info: UserInfo2): Boolean
}
