/*
 * Asks the recent-tab view model's call repository to load, suspending until it finishes.
 */
package unnamed

class CallInvitesRegistrar(
    private val owner: RecentTabViewModel,
) {
    suspend fun run() {
        owner.callRepository.load()
    }
}
