/*
 * Resumes getAllMessages by handing the repository this frame, which holds the resumed value in
 * result and the resume point in label.
 */
package unnamed

@DebugMetadata(c = "com.belrelix.second.phone.feature.message.data.datasource.local.MessagesLocalDataSourceImpl", f = "MessagesLocalDataSourceImpl.kt", l = [77], m = "getAllMessages", v = 2)
class GetAllMessagesContinuation(
    val repository: MessagesLocalDataSourceImpl,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // OR-ing in the sign bit leaves the low bits of label intact, so a label of 1 becomes
        // Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return repository.getAllMessages(this)
    }
}
