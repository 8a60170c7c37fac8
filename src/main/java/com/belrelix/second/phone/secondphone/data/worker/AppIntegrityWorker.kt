/*
 * Refreshes the app integrity verdict as a coroutine WorkManager job. A verdict from the
 * GreetingRepository that is younger than twelve hours is handed back to the TokenProvider through
 * storeToken. Otherwise the worker requests a new token, passes it to registerToken and stores the
 * outcome. Each failure maps to retry, success or failure, so the error's type decides whether
 * WorkManager runs the job again.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import unnamed.ApiError as ApiResponseException
import unnamed.AppState
import unnamed.CheckResult
import unnamed.GreetingRepository
import unnamed.TokenProvider

class AppIntegrityWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val appIntegrityManager: TokenProvider,
    private val debugRepository: AppState,
    private val appIntegrityCache: GreetingRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        debugRepository.observeAppIntegrityCheckEnabled().first()

        // A null time means no earlier check is recorded, so control falls through to a fresh
        // token request.
        val lastCheckTime = appIntegrityCache.getLastCheckTime()
        if (lastCheckTime != null) {
            // Example: a check 11h59m ago is under the 43,200,000 ms window and is reused. At
            // exactly 12 hours the difference equals the window, so a new token is requested.
            val currentTime = System.currentTimeMillis()

            // A recent verdict is reused instead of requesting a new token
            if (currentTime - lastCheckTime < TimeUnit.HOURS.toMillis(INTEGRITY_CHECK_INTERVAL)) {
                appIntegrityManager.storeToken(appIntegrityCache.getLastResult(), true)
                return Result.success()
            }
        }

        val integrityToken = appIntegrityManager.requestToken()
        if (integrityToken.isFailure) {
            return when (val error = integrityToken.exceptionOrNull()) {
                // A failure with no exception, or a TokenFailureException, is retried. A
                // TokenRetryException stores a failed verdict carrying its isRetryable flag and
                // ends the work. Any other exception ends the work without storing anything.
                null, is TokenProvider.TokenFailureException -> Result.retry()
                is TokenProvider.TokenRetryException -> {
                    appIntegrityManager.storeToken(CheckResult.Checked(false, error.isRetryable), false)
                    Result.success()
                }
                else -> Result.success()
            }
        }
        // A success that holds null is also retried.
        val token = integrityToken.getOrNull() ?: return Result.retry()

        val checkResult = appIntegrityManager.registerToken(token)
        if (checkResult.isFailure) {
            val error = checkResult.exceptionOrNull()
            if (error != null) {
                // Only an ApiResponseException has its body inspected; any other exception makes
                // WorkManager retry.
                if (error !is ApiResponseException) {
                    return Result.retry()
                }
                // The server explicitly rejected the token
                if (error.errorBody?.contains("\"success\":false") == true) {
                    appIntegrityManager.storeToken(CheckResult.Checked(false, false), false)
                    return Result.failure()
                }
            }
            // An ApiResponseException whose body lacks the rejection marker, or a failure with no
            // exception, ends as success and stores no verdict.
            return Result.success()
        }

        // The Boolean returned by registerToken becomes the stored verdict.
        appIntegrityManager.storeToken(CheckResult.Checked(checkResult.getOrThrow(), false), false)

        return Result.success()
    }

    companion object {
        private const val INTEGRITY_CHECK_INTERVAL = 12L
    }
}
