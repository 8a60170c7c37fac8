/*
 * Looks up the spec for key while holding the registry lock, and stops if there is none. A spec
 * whose conditions differ from the default is then stored, together with a job from
 * launchConstraintsTracker, under owner.lock and keyed by SpecIds.keyOf.
 */
package unnamed

class CacheUpdateTask(
    private val owner: ConstraintTrackingHost,
    private val key: String
) : Runnable {

    override fun run() {
        val spec = synchronized(this.owner.runtime.registry.lock) {
            this.owner.runtime.registry.find(this.key)?.spec
        } ?: return

        if (Conditions.DEFAULT != spec.conditions) {
            synchronized(this@CacheUpdateTask.owner.lock) {
                val atomicReference = this@CacheUpdateTask.owner.specsById
                atomicReference.put(SpecIds.keyOf(spec), spec)
                val b = this@CacheUpdateTask.owner
                b.jobsById.put(SpecIds.keyOf(spec), launchConstraintsTracker(b.tracker, spec, b.taskExecutor.dispatcher(), this@CacheUpdateTask.owner))
            }
        }
    }
}
