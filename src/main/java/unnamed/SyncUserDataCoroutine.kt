/*
 * Runs ten sync calls of the given task concurrently in the receiver scope, waits for all of them,
 * and returns true only when every call returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 协程并行任务：并行执行全部同步任务，全部成功时返回 true
 */

suspend fun CoroutineScope.syncUserDataCoroutine(useCase: SyncUserDataTask,
                                                  forceRefresh: Boolean): Boolean {
    val tasks = arrayOf(
        async { useCase.syncUserSettings() },
        async { useCase.syncUserMessages(forceRefresh) },
        async { useCase.syncUserCalls() },
        async { useCase.syncUserContacts() },
        async { useCase.syncCallRecords(forceRefresh) },
        async { useCase.syncCallRecordFeature() },
        async { useCase.syncVoicemailsFeature() },
        async { useCase.syncDoNotDisturbFeature() },
        async { useCase.syncCallRecordFeatures() },
        async { useCase.syncInApps() }
    )

    // If any task throws, awaitAll fails at once and rethrows that exception, so the false-or-true
    // result is never reached.
    val results = awaitAll(*tasks)
    return results.all { it }
}
