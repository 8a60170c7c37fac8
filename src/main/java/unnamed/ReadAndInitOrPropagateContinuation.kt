/*
 * Holds state for DataStoreImpl.e across a resume: invokeSuspend stores the resumed value in
 * result, sets the sign bit of resultLabel and calls DataStoreImpl.e with store and this object,
 * returning whatever it returns.
 */
package unnamed

@us1(
    c = "androidx.datastore.core.DataStoreImpl",
    f = "DataStoreImpl.kt",
    l = [284, 286],
    m = "readAndInitOrPropagateAndThrowFailure",
    v = 1
)
class ReadAndInitOrPropagateContinuation(
        @JvmField val store: DataStoreImpl<Any?>,
        completion: s71?
) : s71(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null
    @JvmField
    var resultLabel: Int = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        // the sign bit marks this continuation as being resumed
        this.resultLabel = this.resultLabel or Int.MIN_VALUE
        return DataStoreImpl.e(store, this)
    }
}
