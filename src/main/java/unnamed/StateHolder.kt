package unnamed

interface StateHolder {
    /**
     * Exposes the state as a ValueFlowWrapper for callers to observe.
     */
    fun stateFlow(): ValueFlowWrapper
}
