package unnamed

/**
 * Screen events sent to the UI. The list and map arguments are untyped, so callers must agree on
 * element types; the LinkedHashMap ones keep insertion order.
 */
interface UiCallbacks {

    fun onMessage(event: TallyEvent)

    fun onItemsLoaded(items: ArrayList<*>)

    fun onResult(enabled: Boolean, request: BillingHistoryPagingSource.Request?)

    fun onAction(action: PurchaseAction)

    fun onStateChanged(state: DagStateEnum, target: Boolean)

    fun onError(state: DagStateEnum)

    fun onAttach(event: AttachEvent)

    fun onClear()

    fun onRequest(request: BillingHistoryPagingSource.Request)

    fun onMapChanged(map: LinkedHashMap<*, *>)

    fun onToggle(state: DagStateEnum, isToggled: Boolean)

    fun onListChanged(items: ArrayList<*>)

    fun onSelect(listener: BillingHistoryFragment.Listener)

    fun onUpdate(update: UpdateEvent)

    fun onMapLoaded(map: LinkedHashMap<*, *>)

    /** Registers the callback told of the connection's state (ConnectionStateManager). */
    fun setConnectionCallback(callback: ConnectionCallback)
}
