package unnamed

/** Maps each emitted list to a [NumberState]: non-empty lists become [NumberState.Expired]. */
class MappingCollector(private val collector: FlowCollector<NumberState>) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        // The element type is ignored; only whether the list has elements matters.
        val state = if (value.isNotEmpty()) {
            NumberState.Expired(value)
        } else {
            NumberState.Empty
        }
        // Exactly one state is emitted per list, including empty lists.
        collector.emit(state)
    }
}
