/*
 * Guards preconditions: each check returns quietly when its condition holds, and otherwise formats
 * a message with FormatUtil.lenientFormat and either hands it to a failure helper or throws
 * IndexOutOfBoundsException. The index checks share indexMessage for the negative and too-large
 * cases. cancelWork stands apart from the checks: it marks a work item and its transitive
 * dependents cancelled in the WorkDatabase, then tells the in-memory processor and every scheduler
 * to drop the root id.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture

import androidx.work.impl.WorkDatabase

object ArgumentChecks3 {

    fun checkState(expression: Boolean) {
        // A false value ends in ThrowHelper2.throwIllegalArgument, which takes no message.
        if (expression) {
            return
        }
        ThrowHelper2.throwIllegalArgument()
    }

    fun checkArgumentWithValue(y: Boolean, errorMessageTemplate: String, errorMessageArgs: Any?) {
        if (!y) Logger2.fail(FormatUtil.lenientFormat(errorMessageTemplate, errorMessageArgs))
    }

    fun checkNotNull(obj: Any?, errorMessage: String) {
        if (obj != null) {
            return
        }
        ErrorLogger.fail(errorMessage)
    }

    // Checks the future for null; the first argument only fills the message template.
    fun checkNotNullWithMessage(errorMessageArg: Any?, errorMessageTemplate: String, future: ListenableFuture<*>?) {
        if (future != null) {
            return
        }
        ErrorLogger.fail(FormatUtil.lenientFormat(errorMessageTemplate, errorMessageArg))
    }

    fun checkElementIndex(index: Int, size: Int) {
        // Example: index 5 with size 3 yields "index (5) must be less than size (3)". A negative
        // index is reported before the size is examined.
        if (index < 0 || index >= size) {
            val desc = if (index < 0) {
                FormatUtil.lenientFormat("%s (%s) must not be negative", "index", index)
            } else if (size < 0) {
                // A negative size goes to Logger2 instead of reaching the
                // IndexOutOfBoundsException below.
                Logger2.fail("negative size: $size")
                return
            } else {
                FormatUtil.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            }
            throw IndexOutOfBoundsException(desc)
        }
    }

    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike checkElementIndex, an index equal to size passes, so 3 is accepted for size 3.
        if (index < 0 || index > size) {
            IndexErrors.fail(indexMessage(index, size, "index"))
        }
    }

    /**
     * Returns null only for a negative size, after Logger2.fail has been called.
     */
    fun indexMessage(index: Int, size: Int, desc: String): String? {
        if (index < 0) {
            return FormatUtil.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            Logger2.fail("negative size: $size")
            return null
        }
        return FormatUtil.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // Example: start 2, end 1, size 5 breaks only end < start, so the last branch reports "end
        // index (1) must not be less than start index (2)". With start 6, the start index would be
        // reported first.
        if (start < 0 || end < start || end > size) {
            val errorMessage =
                when {
                    start < 0 || start > size -> indexMessage(start, size, "start index")
                    end < 0 || end > size -> indexMessage(end, size, "end index")
                    else -> FormatUtil.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                }
            throw IndexOutOfBoundsException(errorMessage)
        }
    }

    fun checkArgument(y: Boolean, errorMessage: String) {
        if (!y) {
            CoroutineErrors.fail(errorMessage)
        }
    }

    fun cancelWork(processor: WorkSchedulerParams, id: String) {
        val workDatabase: WorkDatabase = processor.workDatabase
        val workSpecDao = workDatabase.workSpecDao()
        val dependencyDao = workDatabase.dependencyDao()
        // Worklist walk over the dependency graph starting at the root id. There is no visited
        // set, so a dependent reachable by two paths is handled once per path.
        val ids = CollectionOps.mutableListFrom(arrayOf(id))
        while (!ids.isEmpty()) {
            val currentId = CollectionUtils3.pop(ids)
            val w = workSpecDao.getState(currentId)
            // Work that is SUCCEEDED or FAILED keeps its state, and any other state becomes
            // cancelled.
            if (w != WorkState.SUCCEEDED && w != WorkState.FAILED) {
                workSpecDao.setCancelled(currentId)
            }
            // Dependents are queued even when the current item had already finished.
            ids.addAll(dependencyDao.getDependents(currentId))
        }
        val workProcessor = processor.workProcessor
        var wrapper: WorkerWrapper?
        synchronized(workProcessor.lock) {
            Logger3.getInstance().debug(WorkProcessor.TAG, "Processor cancelling $id")
            workProcessor.cancelledIds.add(id)
            wrapper = workProcessor.removeWorker(id)
        }
        // The worker is stopped only after the lock is released.
        WorkProcessor.stopWorker(id, wrapper, 1)
        // Only the root id reaches the processor and the schedulers, while dependents change only
        // in the database.
        for (scheduler in processor.schedulers) {
            scheduler.cancel(id)
        }
    }
}
