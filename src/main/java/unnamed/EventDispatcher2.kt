/*
 * Tracks subscribers and handlers for one EventHost and passes each new one to a HandlerRegistry,
 * using insertion-ordered sets so a repeat add does nothing. Subscribers register at priority -1
 * or at a checked priority of 0 or 1. Handlers are pushed to the front of the registry's list and
 * bound to this dispatcher. startTransfer claims the registry's active slot only when its
 * activePriority is 0, then publishes an InProgress state for the event.
 */
package unnamed

class EventDispatcher2(host: EventHost) {
    val host: EventHost? = host
    val registry = HandlerRegistry()

    init {
        LinkedHashSet<Any>()
    }

    val handlers = LinkedHashSet<Handler>()
    val registered = LinkedHashSet<Any>()

    fun subscribe(subscriber: Subscriber) {
        if (registered.add(subscriber)) {
            registry.register(this, subscriber, -1)
        }
    }

    fun subscribeWithPriority(subscriber: PrioritySubscriber, priority: Int) {
        // Only 0 and 1 pass; -1, which subscribe and startTransfer use, is rejected here, as is 2.
        if (priority != 1 && priority != 0) {
            ErrorHelper.illegalArgument(StringHelper.concat(priority, "Unsupported priority value: "))
            return
        }

        // A subscriber already in the set makes add return false, so the registry never sees it
        // twice, even with a different priority.
        if (registered.add(subscriber)) {
            registry.register(this, subscriber, priority)
        }
    }

    // Starts a transfer at priority -1 when none is active and publishes the start event.
    fun startTransfer(subscriber: Subscriber, event: TransferEvent?) {
        val parent = registry
        // Any nonzero activePriority, including the -1 set just below, turns later calls into
        // no-ops until something resets it to 0.
        if (parent.activePriority == 0) {
            val handler = parent.findHandler(-1)
            parent.activeHandler = handler
            parent.activePriority = -1
            parent.activeSubscriber = subscriber

            if (event != null) {
                if (handler != null) {
                    TransferState.InProgress(event, -1)
                    handler.dispatch(event)
                }
                // The state update runs even when no handler was found for -1, but is skipped
                // entirely for a null event.
                parent.transitionState.updateState(null, TransferState.InProgress(event, -1))
            }
        }
    }

    companion object {
        @JvmStatic
        fun addHandler(dispatcher: EventDispatcher2, handler: Handler) {
            if (dispatcher.handlers.add(handler)) {
                val registry: HandlerRegistry = dispatcher.registry

                if (handler.dispatcher != null) {
                    ArgumentCheck.throwIllegalArgument("Handler '", handler, "' is already registered with a dispatcher")
                    return
                }

                // addFirst puts the newest handler ahead of earlier ones before the registry
                // recomputes with update.
                registry.handlers.addFirst(handler)
                handler.dispatcher = dispatcher
                registry.update()
            }
        }
    }
}
