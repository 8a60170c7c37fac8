/*
 * Contract whose implementers report whether they are ready.
 */
package unnamed

interface Readiness : BaseContract {
    val isReady: Boolean
}
