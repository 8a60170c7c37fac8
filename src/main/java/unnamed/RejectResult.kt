/*
 * A coroutine element with id 17, whose string form is "Reject".
 */
package unnamed

class RejectResult(id: Int) : CoroutineElement(id) {
    override fun toString(): String = "Reject"

    companion object {
        @JvmField
        val instance = RejectResult(17)
    }
}
