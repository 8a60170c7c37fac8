/*
 * Reads the FULL_DATA_LOADED flag from the work input and hands it to `syncUserDataCoroutine`
 * inside a child coroutine scope. A true result means success, and false asks WorkManager to
 * retry.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.SyncUserDataTask
import unnamed.syncUserDataCoroutine
import kotlinx.coroutines.coroutineScope as runScope

class SyncUserDataWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncUserDataUseCase: SyncUserDataTask,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // A missing key reads as false.
        val fullDataLoaded = inputData.getBoolean("FULL_DATA_LOADED", false)
        val success = runScope { syncUserDataCoroutine(syncUserDataUseCase, fullDataLoaded) }
        return if (success) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
