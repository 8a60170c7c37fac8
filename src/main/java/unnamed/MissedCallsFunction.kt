package unnamed

/**
 * Fetches the list of missed calls for the current user.
 *
 * @property repository the data source for recent calls.
 * @property userId the ID of the current user.
 */
class MissedCallsFunction(
  private val repository: RecentCallsLocalDataSource,
  private val userId: String,
) {

  /**
   * Invokes the function to get the list of missed calls for the user.
   *
   * @return a list of missed [CallLogEntry] objects.
   */
  suspend operator fun invoke(): List<CallLogEntry> = repository
    .findContactsByName(userId = userId)
    .filter { call -> call.isMissed }
}
