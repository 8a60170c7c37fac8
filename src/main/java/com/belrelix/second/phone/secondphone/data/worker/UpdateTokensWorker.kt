/*
 * Refreshes the device's tokens in the background for a signed-in user. It sends the push token
 * and syncs the call tokens at the same time, then loads the call registration again. With no
 * active user it fails for good. A false step or any thrown exception leads to a retry.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.Repository
import unnamed.ContactLoader
import unnamed.DataSyncer
import unnamed.KeypadInputHandler
import timber.log.Timber as Logger4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope as runScope

class UpdateTokensWorker(
    appContext: Context,
    params: WorkerParameters,
    private val userProfileRepository: Repository,
    private val pushNotificationsTokenRepository: KeypadInputHandler,
    private val callTokenRepository: DataSyncer,
    private val callRegister: ContactLoader,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // This reads the state's current value once and does not wait for a user to appear.
        val activeUser = userProfileRepository.observeState().value
        if (activeUser == null) {
            logDebug("doWork: failed because active user is missing")
            return Result.failure()
        }
        logDebug("doWork: start")
        return try {
            // The scope gives `updateTokens` a parent for its async children. If one of them
            // throws, the other is cancelled and the exception reaches the catch below.
            val isTokensSynced = runScope { updateTokens() }
            if (isTokensSynced) {
                logDebug("doWork: success")
                Result.success()
            } else {
                logDebug("doWork: retry because at least one token update failed")
                Result.retry()
            }
        } catch (e: Exception) {
            // Exceptions are logged under the same tag as the debug messages and retried, not
            // failed.
            Logger4.tag("AiNotesDebug").e(e, "doWork: failed with exception")

            Result.retry()
        }
    }

    /**
     * Sends the push token to the server and refreshes the calls' tokens side by side, then
     * registers the call providers again; true only when all of it succeeded.
     */
    private suspend fun CoroutineScope.updateTokens(): Boolean {
        val pushToken = async { pushNotificationsTokenRepository.applyEnabled(false).isSuccess }
        val callTokens = async { callTokenRepository.syncTokens() }
        // `&&` short-circuits, so a false push result skips awaiting `callTokens`. The surrounding
        // scope still waits for that coroutine to finish before returning.
        val tokensSynced = pushToken.await() && callTokens.await()
        // `load` runs only after both token steps succeeded. Comparing with `== true` makes a null
        // result count as failure.
        return tokensSynced && callRegister.load() == true
    }

    private companion object {
        fun logDebug(message: String) {
            Logger4.tag("AiNotesDebug").d(message)
        }
    }
}
