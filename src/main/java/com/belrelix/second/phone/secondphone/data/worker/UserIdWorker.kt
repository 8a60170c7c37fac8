/*
 * Takes a token string from the work input and, when present, passes it to `authorize` on the user
 * id repository. The work reports success whether or not a token was supplied.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.UserIdRepository

class UserIdWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userIdStorage: UserIdRepository
) : CoroutineWorker(appContext, params) {

    /**
     * Read once when the worker is built; null when the key is absent.
     */
    private val tokenData = params.inputData.getString("key_token_data")

    override suspend fun doWork(): Result {
        tokenData?.let { userIdStorage.authorize(it) }
        return Result.success()
    }
}
