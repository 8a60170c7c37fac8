package unnamed

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The in-app review of Google Play for AppReviewInteractorImpl: the Play review manager and the
 * activity in front that the review flow is shown over.
 */
class ReviewManager(context: Context, private val activityProvider: ActivityProvider) {

    val playReviewManager: com.google.android.play.core.review.ReviewManager = ReviewManagerFactory.create(context)

    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Shows the review flow over the activity in front; null when no activity is in front. */
    fun launchReviewFlow(reviewInfo: ReviewInfo): Task<Void>? =
        activityProvider.getActivity()?.let { playReviewManager.launchReviewFlow(it, reviewInfo) }
}

/** The request time as RequestReviewAction stores it, under the name the review flow hands it on. */
internal typealias ReviewFlowCallback = RequestReviewAction

/**
 * Takes the answer of requestReviewFlow: on success shows the flow, and once it ends, runs the
 * callback (stores the request time and tracks the review).
 */
internal class ReviewCompleteListener(
    private val reviewManager: ReviewManager,
    private val callback: ReviewFlowCallback,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (!task.isSuccessful) return
        reviewManager.launchReviewFlow(task.result)?.addOnCompleteListener {
            reviewManager.scope.launch { callback() }
        }
    }
}

/** An ended call past the review gate: a call that was connected starts the review flow. */
internal class ReviewResultAction(
    private val interactor: AppReviewInteractorImpl,
    private val isConnected: Boolean,
    private val call: CallInfo,
) {
    operator fun invoke() {
        if (isConnected) interactor.launchReviewFlow(java.time.Instant.now(), ReviewShownCallback(interactor, 0))
    }
}

/** When the review was last requested, in epoch milliseconds. */
interface ReviewTimeStore {
    fun currentTimeMillis(): Long
    suspend fun saveRequestTime(millis: Long)
}

/**
 * ReviewTimeStore in the app's shared preferences. Before the first request the time of the first
 * read is stored, so the first review comes 30 days after the app's first use.
 */
class ReviewTimePreferences(context: Context) : ReviewTimeStore {

    private val preferences = context.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    override fun currentTimeMillis(): Long {
        if (!preferences.contains(KEY)) preferences.edit().putLong(KEY, System.currentTimeMillis()).apply()
        return preferences.getLong(KEY, 0L)
    }

    override suspend fun saveRequestTime(millis: Long) {
        preferences.edit().putLong(KEY, millis).apply()
    }

    private companion object {
        const val KEY = "review_request_time"
    }
}
