package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.CallRepository
import unnamed.ContactLoader
import unnamed.DataSyncer
import unnamed.KeypadInputHandler
import unnamed.Logger4
import unnamed.runScope

class UpdateTokensWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userProfileRepository: CallRepository,
    private val pushNotificationsTokenRepository: KeypadInputHandler,
    private val callTokenRepository: DataSyncer,
    private val callRegister: ContactLoader,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // The state is read once. With no active user the work fails permanently, because a retry
        // would find the same state.
        val activeUser = userProfileRepository.observeState().value
        if (activeUser == null) {
            logDebug("doWork: failed because active user is missing")
            return Result.failure()
        }
        logDebug("doWork: start")
        // An exception from any token update leads to a retry, just as an unsynced token does.
        return try {
            val isTokensSynced = runScope { updateTokens() }
            if (isTokensSynced) {
                logDebug("doWork: success")
                Result.success()
            } else {
                logDebug("doWork: retry because at least one token update failed")
                Result.retry()
            }
        } catch (e: Exception) {
            Logger4.tag("AiNotesDebug").errorWithThrowable(e, "doWork: failed with exception")

            Result.retry()
        }
    }

    /**
     * The shared tag keeps the start, outcome and exception logs under one filter.
     */
    private companion object {
        fun logDebug(message: String) {
            Logger4.tag("AiNotesDebug").debugMessage(message)
        }
    }
}
