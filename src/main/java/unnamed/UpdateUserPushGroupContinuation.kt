package unnamed

class UpdateUserPushGroupContinuation(
    val repository: UserProfileRepositoryImpl,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        // Keeps the value delivered on resume so the re-entered repository call can read it.
        this.result = result
        // The sign bit marks this continuation as resumed for the repository call
        this.label = label or Int.MIN_VALUE
        // Re-enters updateUserPushGroup with this continuation so it resumes from the saved label.
        return repository.updateUserPushGroup(
            null,
            this
        )
    }

}
