package unnamed

interface PlayerCallback {


    @Suppress("EmptyFunctionBlock")
    fun onUpdate(route: AudioRoute)

    /**
     * Receives the whole list, as a mutable ArrayList.
     */
    fun onListChanged(list: ArrayList<AudioRouteInfo>)

    // The same two calls under the names the Twilio provider uses.
    fun onDevicesChanged(routes: List<AudioRouteInfo>) = onListChanged(ArrayList(routes))

    fun onDeviceSelected(route: AudioRoute) = onUpdate(route)

}
