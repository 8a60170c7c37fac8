/*
 * Reacts to business-profile changes. A null profile stops line observation and clears the
 * repository cache. Otherwise any earlier observation is cancelled, and a new one keeps
 * activeLineIds updated in the repository scope.
 */
package unnamed

class CallStateCollector(private val repository: CallRepositoryImpl) {
    suspend fun collect(state: BusinessProfile?) {
        if (state == null) {
            repository.observeJob?.cancel(null)
            repository.cache.clear()
        } else {
            repository.observeJob?.cancel(null)

            val lines = LineListFlow(repository.dataSource.observe()).j()
            repository.observeJob = LineIdsFlow(ln2(lines))
                .onEach { ids -> repository.activeLineIds = ids }
                .launchIn(repository.scope)
        }
    }
}
