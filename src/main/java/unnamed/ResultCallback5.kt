/*
 * Single-method callback receiving a ConstraintResult status for a given WorkEntry key.
 */
package unnamed

interface ResultCallback {
    fun deliver(key: WorkEntry, status: ConstraintResult)
}
