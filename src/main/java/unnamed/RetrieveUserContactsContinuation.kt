package unnamed

/**
 * Holds retrieveUserContacts state between suspensions; invokeSuspend resumes that call with
 * itself.
 */
internal class RetrieveUserContactsContinuation(
    val repository: ContactsRepositoryImpl,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var results: ArrayList<*>? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit tells the repository call that it is resuming.
        label = label or Int.MIN_VALUE
        return repository.retrieveUserContacts(this)
    }
}
