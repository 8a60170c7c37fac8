/*
 * Decides when to ask the user for an in-app review after call results, SMS events, a number
 * purchase or an explicit request. Each listener method launches a coroutine on its own scope,
 * sometimes after a delay. Each one then passes through a gate that opens when the always-show
 * flag emits true or at least 30 whole days have passed since the time held by delayer. Once the
 * gate opens, the code either starts the review flow through reviewManager with a
 * ReviewFlowCallback or, for call results, runs a ReviewResultAction.
 */
package unnamed

import java.time.Instant
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import unnamed.MessagesRepository as ChatRepository

class AppReviewInteractorImpl(
    private val reviewManager: ReviewManager,
    internal val delayer: ReviewTimeStore,
    private val chatRepository: ChatRepository,
    private val appState: AppState,
    private val repository: Repository,
    val analyticsTracker: AppAnalyticsTracker,
) : TransferListener {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later review requests
     * still run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun onResult(isConnected: Boolean, callId: CallInfo) {
        scope.launch {
            // Call results skip requestReview; the action runs only if the same gate opens.
            requestReviewOrInvoke(ReviewResultAction(this@AppReviewInteractorImpl, isConnected, callId))
        }
    }

    override fun requestReviewOnSmsDelivered() {
        scope.launch {
            delay(3.seconds)
            requestReview(OutgoingSmsDeliveredAction(this@AppReviewInteractorImpl))
        }
    }

    override fun requestReviewOnSmsIsRead() {
        scope.launch {
            requestReview(SwitchableFactory(this@AppReviewInteractorImpl, 0))
        }
    }

    override fun requestReviewOnNumberWasBought() {
        scope.launch {
            delay(180.seconds)
            // firstOrNull suspends for the first emission, and if the flow completes empty,
            // numbers becomes an empty list.
            val activeSessions = repository.observeItemsB().firstOrNull()
            val numbers = activeSessions?.map { it.number } ?: emptyList()
            val latestStatus = chatRepository.getLastSentMessage(numbers)
            // Asks only when no last sent message is found or it was delivered, so any other
            // status suppresses the review.
            if (latestStatus == null || latestStatus.status == Message.Status.DELIVERED) {
                requestReview(ReviewShownCallback(this@AppReviewInteractorImpl, 0))
            }
        }
    }

    override fun requestReviewDialog() {
        scope.launch {
            requestReview(ReviewShownCallback(this@AppReviewInteractorImpl, 0))
        }
    }

    // Starts the review flow only when the flag is set or at least 30 days have passed since the stored time.
    private suspend fun requestReview(onSuccess: () -> Any?) {
        val now = Instant.now()
        // Measured from the stored epoch millis to now; toDays truncates, so 29 days 23 hours
        // counts as 29 and fails the 30-day check.
        val elapsed = java.time.Duration.between(
            Instant.ofEpochMilli(delayer.currentTimeMillis()),
            now
        )
        // first suspends until the flag flow emits, so the gate waits on it.
        val isPremium = appState.observeAlwaysShowReview().first()
        if (isPremium || elapsed.toDays() >= 30) {
            val callback = ReviewFlowCallback(this, now, onSuccess)
            val task = reviewManager.playReviewManager.requestReviewFlow()
            task.addOnCompleteListener(
                ReviewCompleteListener(reviewManager, callback)
            )
        }
    }

    /** Starts the review flow past the gate that requestReviewOrInvoke has already passed. */
    internal fun launchReviewFlow(now: Instant, onSuccess: () -> Any?) {
        reviewManager.playReviewManager.requestReviewFlow()
            .addOnCompleteListener(ReviewCompleteListener(reviewManager, ReviewFlowCallback(this, now, onSuccess)))
    }

    private suspend fun requestReviewOrInvoke(onSuccess: ReviewResultAction) {
        val now = Instant.now()
        val elapsed = java.time.Duration.between(
            Instant.ofEpochMilli(delayer.currentTimeMillis()),
            now
        )
        val isPremium = appState.observeAlwaysShowReview().first()
        if (isPremium || elapsed.toDays() >= 30) {
            onSuccess()
        }
    }
}
