/*
 * Tracks a review request unless the first chat value is a system chat; no value also tracks.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

private suspend fun ChatViewModel.requestReviewCoroutine() {
        val contact = chatFlow.awaitFirstOrNull()
        if (contact == null || !contact.isSystem) eventTracker.trackRequestReview()
    }
