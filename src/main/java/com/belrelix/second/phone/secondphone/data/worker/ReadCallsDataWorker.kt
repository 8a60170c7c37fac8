/*
 * WorkManager job that runs ReadCallsUseCase.readCalls once. If it returns true, the job ends with
 * success; if false, it returns retry so WorkManager schedules another attempt under its backoff
 * policy.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ReadCallsUseCase

class ReadCallsDataWorker(context: Context, workerParams: WorkerParameters, private val readCallsUseCase: ReadCallsUseCase) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return if (readCallsUseCase.readCalls()) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}
