/*
 * Sends the push token to a backend only when needed. applyEnabled fetches the token and hands it
 * to updatePushToken, which compares the token's hashCode with the stored hash. It calls the
 * sender when the hashes differ, no hash is stored, or forceRefresh is set. The stored hash is
 * replaced only after the sender succeeds, so a failed send leaves the old hash and a later call
 * sends again. startUpdateTokenWork instead enqueues UpdateTokensWorker as unique background work.
 * Failures are logged and returned as Result values.
 */
package unnamed

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belrelix.second.phone.secondphone.data.worker.UpdateTokensWorker
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PushTokenUpdater(
    val context: Context,
    val tokenProvider: SerializableSource,
    val hashStorage: PushTokenHashStore,
    val pushTokenUpdater: PushTokenSender,
) : KeypadInputHandler {

    override suspend fun applyEnabled(forceRefresh: Boolean): Result<Unit> {
        // A fetch failure passes through unchanged, so the single onFailure below logs both fetch
        // and update failures.
        return tokenProvider.fetch().fold(
            onSuccess = { token -> updatePushToken(token, forceRefresh) },
            onFailure = { throwable -> Result.failure(throwable) },
        ).onFailure { throwable ->
            Timber.tag("AiNotesDebug")
            Timber.e(throwable, "updateToken: failed forceRefresh=$forceRefresh")
        }
    }

    override fun startUpdateTokenWork() {
        Timber.tag("AiNotesDebug")
        Timber.d("startUpdateTokenWork")
        runCatching {
            val workManager = WorkManager.getInstance(context)
            val workRequest = OneTimeWorkRequest.Builder(UpdateTokensWorker::class.java).apply {
                WorkBuilderUtils.applyDefaults(this)
                setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10_000L,
                    TimeUnit.MILLISECONDS,
                )
            }.build()
            // REPLACE cancels any pending UPDATE_TOKENS_WORK and puts this request in its place;
            // LINEAR backoff lengthens each retry delay by 10 seconds.
            workManager.beginUniqueWork(
                "UPDATE_TOKENS_WORK",
                ExistingWorkPolicy.REPLACE,
                workRequest,
            ).enqueue()
        }.onSuccess {
            Timber.tag("AiNotesDebug")
            Timber.d("startUpdateTokenWork: enqueued")
        }.onFailure { throwable ->
            Timber.tag("AiNotesDebug")
            Timber.e(throwable, "startUpdateTokenWork: failed to enqueue")
        }
    }

    suspend fun updatePushToken(
        token: String,
        forceRefresh: Boolean,
    ): Result<Unit> {
        Timber.tag("AiNotesDebug")
        Timber.d("updateToken: forceRefresh=$forceRefresh")
        val oldHash = hashStorage.getPushTokenHash()
        val newHash = token.hashCode()
        // Example: stored hash 42, token hash 42 and forceRefresh false skip the send; with
        // forceRefresh true it sends anyway.
        val result: Result<Unit> = if (forceRefresh || oldHash == null || oldHash != newHash) {
            Timber.tag("AiNotesDebug")
            Timber.d("updateToken: push notifications token has changed cachedHash=$oldHash, newHash=$newHash")
            // mapCatching also turns an exception from setPushTokenHash into a failed Result.
            pushTokenUpdater(token).mapCatching {
                Timber.tag("AiNotesDebug")
                Timber.d("updateToken: push notifications token success")
                hashStorage.setPushTokenHash(newHash)
            }
        } else {
            Timber.tag("AiNotesDebug")
            Timber.d("updateToken: push notifications token has not changed")
            Result.success(Unit)
        }
        // IgnoredUpdateException failures are still returned but are not logged.
        return result.onFailure { throwable ->
            if (throwable is IgnoredUpdateException) return@onFailure
            Timber.tag("AiNotesDebug")
            Timber.e(throwable, "updateToken: backend token update failed")
        }
    }
}
