/*
 * Resumes getNumbers with null, null and false plus this frame as its continuation. A suspension
 * marker goes back untouched, and any other outcome comes back wrapped in Result.
 */
package unnamed

@DebugMetadata(c = "com.belrelix.second.phone.feature.number.data.repository.SelectNumberRepositoryImpl", f = "SelectNumberRepositoryImpl.kt", l = [47], m = "getNumbers-BWLJW6A", v = 2)
class GetNumbersContinuation2(
    val repository: SelectNumberRepositoryImpl,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting only the sign bit keeps the resume point held in the low bits of label, so label
        // 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        val outcome = repository.getNumbers(null, null, false, this)
        // The suspension marker must go back unchanged. Only a finished value is wrapped in
        // Result.
        if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
