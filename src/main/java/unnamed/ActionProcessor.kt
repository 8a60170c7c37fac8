package unnamed

/**
 * Interface for processing actions and providing a corresponding output model.
 */
internal interface ActionProcessor<T> : StateProcessor {

    /**
     * Returns the current state of the resulting output model.
     */
    fun getOutput(): CorruptionHandlerResult

    /**
     * Processes the given action.
     *
     * @param action The action to be processed.
     * @return `true` if the action was handled by this processor;
     *         `false` otherwise.
     */
    suspend fun process(action: BaseAction): Boolean

    /**
     * Allows the processor to react to the current state via [collectorScope].
     */
    suspend fun handle(collectorScope: CollectorScope)
}
