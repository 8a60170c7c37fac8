package unnamed

class MutableStateHolder : StateSource {

    @JvmField
    val state: StateCell<StateItem?> = MutableFlowFactory.create(null)
    /**
     * Same cell as state, so both fields see every update.
     */
    @JvmField
    val exposedState: StateCell<StateItem?> = state

    override fun setValue(value: StateItem?) {
        // Retry until the value is swapped in without a concurrent change.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, value))
    }

    override fun getState(): StateCell<StateItem?> = exposedState
}
