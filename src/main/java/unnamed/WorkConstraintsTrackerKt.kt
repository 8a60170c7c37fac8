/*
 * Launches the constraints-tracking coroutine for one work spec in a scope built from the given
 * dispatcher and returns its job.
 */
package unnamed

private val TAG: String = Logger3.createTag("WorkConstraintsTracker")

internal fun launchConstraintsTracker(
    tracker: NetworkChecks,
    spec: WorkSpec,
    dispatcher: ContinuationDispatcher,
    listener: ResultCallback5
): CoroutineJob {
    return CoroutineLauncher.launch(createScope(dispatcher)) { constraintsTrackerCoroutine(tracker, spec, listener) }
}
