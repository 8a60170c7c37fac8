/*
 * Lists call states, each with a fixed integer code from 0 to 7.
 */
package unnamed

enum class CallState(val code: Int) {
    QUEUED(0),
    RINGING(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    BUSY(4),
    MISSED(5),
    CANCELLED(6),
    FAILED(7);

    companion object
}
