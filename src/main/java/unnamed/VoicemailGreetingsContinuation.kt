/*
 * A continuation that re-enters getVoicemailGreetings on the datasource. It stores the resumed
 * result and sets the sign bit of label so the call treats itself as resuming.
 */
package unnamed

class VoicemailGreetingsContinuation(
    val datasource: VoicemailRemoteDatasourceImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended call
        label = label or Int.MIN_VALUE
        val greetings = datasource.getVoicemailGreetings(this)
        if (greetings === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return greetings
        }
        // A completed value is wrapped in Result before it is returned.
        return Result(greetings)
    }
}
