package unnamed

class MappedFlow5(val source: ActiveSubscriptionsFlow) : Flow<NumberState> {

    override suspend fun collect(collector: FlowCollector<NumberState>) {
        // Each collect call wraps its own collector, so mapping runs once per collector.
        source.collect(MappingCollector(collector))
    }
}
