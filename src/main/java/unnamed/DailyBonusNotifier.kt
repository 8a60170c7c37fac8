/*
 * Stores daily-bonus state through a local repository and reports setting a non-null bonus to
 * analytics. It also schedules a single notification worker carrying the message details as input
 * data.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.belrelix.second.phone.core.data.model.DailyBonus
import com.belrelix.second.phone.secondphone.data.worker.DailyBonusNotificationWorker
import kotlinx.coroutines.flow.Flow

class DailyBonusNotifier(
    private val context: Context,
    private val dailyBonusLocalDataSource: DailyBonusRepository,
    private val analyticsService: AnalyticsTracker,
) : DailyBonusStore {
    /**
     * Read once at construction, so every getDailyBonus call returns this same flow instance.
     */
    private val bonusFlow: Flow<DailyBonus?> = dailyBonusLocalDataSource.dailyBonus

    override fun setDailyBonus(dailyBonus: DailyBonus?) {
        dailyBonusLocalDataSource.setDailyBonus(dailyBonus)

        // Passing null clears the stored bonus without sending an analytics event.
        dailyBonus?.let {
            analyticsService.track(AnalyticsEvent("event_dailybonus"))
        }
    }

    override fun getDailyBonus(): Flow<DailyBonus?> = bonusFlow

    override fun recordBonus(
        sender: String,
        recipient: String,
        title: String?,
        message: String,
        time: Long
    ) {
        val worker = OneTimeWorkRequest.Builder(DailyBonusNotificationWorker::class.java)

        // title may be null; workDataOf accepts null values, and the worker receives the other
        // fields under fixed keys.
        worker.setInputData(
            workDataOf(
                "key_sender" to sender,
                "key_recipient" to recipient,
                "key_message" to message,
                "key_time" to time,
                "key_event" to "push_notification_dailybonus",
                "key_title" to title,
            )
        )
        val request = worker.build()

        // All requests share one unique name. With APPEND_OR_REPLACE a new request runs after
        // pending work of that name, or starts a fresh chain if the earlier work failed or was
        // cancelled.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DailyBonusNotification",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }
}
