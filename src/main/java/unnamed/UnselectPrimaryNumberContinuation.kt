/*
 * Continuation for UserProfileRepositoryImpl.unselectPrimaryNumber: on resumption it stores the
 * result, sets the sign bit of label and calls unselectPrimaryNumber on the owner again with
 * itself.
 */
package unnamed

@DebugMetadata(
    c = "com.belrelix.second.phone.secondphone.data.repository.UserProfileRepositoryImpl",
    f = "UserProfileRepositoryImpl.kt",
    l = [97, 100, 101],
    m = "unselectPrimaryNumber",
    v = 2
)
public class UnselectPrimaryNumberContinuation(
    public val owner: UserProfileRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE

        return owner.unselectPrimaryNumber(this)
    }
}
