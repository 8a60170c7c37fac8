package unnamed

class StateViewModel(val repository: StateRepository) : BaseViewModel() {
    val mutableState = MutableFlowFactory.create(PermissionState.NoPermission)
    /**
     * Read-only view for observers; writes go through mutableState.
     */
    val state = mutableState.asReadOnly()

    val mutableSignal = MutableFlowFactory.create(null)
    val signal = mutableSignal.asReadOnly()
}
