/*
 * Runs one captcha check as background work, unless remote config puts the user in GROUP_A. It
 * solves a captcha, verifies the token, logs and stores whether it passed, and then refreshes the
 * user profile. Each outcome of `solveCaptcha`, `verifyCaptcha` and `updateUserProfile` becomes a
 * WorkManager result: retry for failures that may clear up, failure or success for definite ones.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ApiError
import unnamed.AnalyticsEvent
import unnamed.Repository
import unnamed.CaptchaAbTest
import unnamed.CaptchaPassedParams
import unnamed.MapFactory
import unnamed.RecaptchaManager
import unnamed.AnalyticsTracker
import unnamed.RemoteConfigRepository

class RecaptchaWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val recaptchaManager: RecaptchaManager,
    private val userProfileRepository: Repository,
    private val amplitudeAnalytics: AnalyticsTracker,
    private val remoteConfigRepository: RemoteConfigRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val group = remoteConfigRepository.captchaGroup()

        // GROUP_A skips the whole flow and reports success, so no captcha result is saved for that
        // group.
        if (group == CaptchaAbTest.GROUP_A) {
            return Result.success()
        }

        val solveCaptchaResult = recaptchaManager.solveCaptcha()

        return if (solveCaptchaResult.isSuccess) {
            // A successful solve that holds a null token counts as a passing problem and is
            // retried.
            val token = solveCaptchaResult.getOrNull() ?: return Result.retry()
            val verifyCaptchaResult = recaptchaManager.verifyCaptcha(token)

            if (verifyCaptchaResult.isSuccess) {
                val isPassed = verifyCaptchaResult.getOrNull() as Boolean
                amplitudeAnalytics.track(
                    AnalyticsEvent(
                        "event_capcha_passed",
                        MapFactory.singleEntryMap("result", if (isPassed) "passed" else "not_passed")
                    )
                )
                // The result is saved before the profile update. If that update fails and the work
                // is retried, the whole captcha flow runs again and saves a result again.
                recaptchaManager.saveCaptchaResult(CaptchaPassedParams(isPassed = isPassed))

                val updateUserProfileResult = userProfileRepository.updateUserProfile()

                if (updateUserProfileResult.isSuccess) {
                    Result.success()
                } else {
                    // Only a failed update that carries an exception is retried. Without an
                    // exception, the work still ends as success.
                    if (updateUserProfileResult.exceptionOrNull() != null) {
                        Result.retry()
                    } else {
                        Result.success()
                    }
                }
            } else {
                // An ApiError whose body contains "success":false ends as failure. Any other
                // ApiError ends as success with nothing saved, other exceptions retry, and a
                // failure with no exception ends as success.
                val verificationFailureReason = verifyCaptchaResult.exceptionOrNull()
                if (verificationFailureReason != null) {
                    if (verificationFailureReason is ApiError) {
                        // The server rejected the token: store the captcha as not passed
                        if (verificationFailureReason.errorBody?.contains("\"success\":false") == true) {
                            recaptchaManager.saveCaptchaResult(CaptchaPassedParams(false))
                            Result.failure()
                        } else {
                            Result.success()
                        }
                    } else {
                        Result.retry()
                    }
                } else {
                    Result.success()
                }
            }
        } else {
            // RetryException retries. FailedException saves "not passed" and succeeds. Any other
            // exception succeeds with nothing saved, and a failure with no exception retries.
            val solveCaptchaFailureReason = solveCaptchaResult.exceptionOrNull()
            if (solveCaptchaFailureReason != null) {
                if (solveCaptchaFailureReason is RecaptchaManager.RetryException) Result.retry()
                else {
                    if (solveCaptchaFailureReason is RecaptchaManager.FailedException) {
                        recaptchaManager.saveCaptchaResult(CaptchaPassedParams(isPassed = false))
                    }
                    Result.success()
                }
            } else {
                Result.retry()
            }
        }
    }
}
