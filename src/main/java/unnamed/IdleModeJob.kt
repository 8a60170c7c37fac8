/*
 * Defines a work request type whose builder refuses to build a job that needs the device idle and
 * also has backoff criteria set.
 */
package unnamed

import java.util.LinkedHashSet
import java.util.UUID

class IdleModeJob(
    id: UUID,
    workSpec: WorkSpec,
    tags: LinkedHashSet<String>
) : WorkRequest(id, workSpec, tags) {

    class Builder(workerClass: Class<*>) :
        WorkRequest.Builder<IdleModeJob.Builder?, IdleModeJob>(workerClass) {
        override fun self(): IdleModeJob.Builder = this

        /**
         * Warns and returns null for that pairing; otherwise builds from the builder's id, spec
         * and tags.
         */
        override fun build(): IdleModeJob? {
            if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle()) {
                warn("Cannot set backoff criteria on an idle mode job")
                return null
            }

            return IdleModeJob(id, workSpec, tags)
        }
    }
}
