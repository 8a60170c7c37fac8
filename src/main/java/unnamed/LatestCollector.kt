package unnamed

internal class LatestCollector<T, R>(
    private val latestJob: LatestJobHolder<Job>,
    private val scope: CoroutineScope,
    private val owner: ChannelFlowTransformLatest<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The transform of the previous value is cancelled and awaited before the new one starts
        latestJob.value?.apply {
            cancel(gp0("Child of the scoped flow was cancelled"))
            join()
        }
        // UNDISPATCHED runs the transform at once in the emitting coroutine until its first
        // suspension.
        latestJob.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            owner.transform(collector, value)
        }
    }
}
