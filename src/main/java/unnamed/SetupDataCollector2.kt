/*
 * Binds a chat screen's view model flows to its views: setup starts one coroutine per flow in the
 * caller's scope, and each coroutine pushes every emitted value into the matching view on the
 * fragment's navigator or adapter. The collectors run independently, so no order holds between
 * updates from different flows, and they stop only when the scope is cancelled.
 */
package unnamed

import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds only the fragment and reads its view model, navigator, adapter and photo view model each
 * time a value arrives.
 */
class SetupDataCollector2(val fragment: ChatFragment) {
    /**
     * Each call starts a fresh set of collectors, so calling it twice on live scopes would apply
     * every emission twice.
     */
    fun setup(scope: CoroutineScope) {
        with(scope) {
            launch {
                fragment.viewModel2.messages.collect { messages ->
                    fragment.adapter2.setMessages(messages)
                }
            }
            launch {
                // After a send, both the typed text and the photo view model's messages are
                // cleared, so the input starts empty for the next message.
                fragment.viewModel2.messageSentEvent.collect {
                    with(fragment.navigator) {
                        messageInput.binding.inputEditText.text.clear()
                    }
                    fragment.photoViewModel.clearMessages()
                }
            }
            launch {
                fragment.viewModel2.scrollDownState.collect { (isVisible, unreadCount) ->
                    with(fragment.navigator) {
                        scrollDownButton.visibility = if (isVisible) View.VISIBLE else View.GONE
                        // The badge needs both a visible button and a positive count, so a count
                        // of 0 hides it even while the button shows.
                        unreadCountBadge.visibility = if (isVisible && unreadCount.toInt() > 0) View.VISIBLE else View.GONE
                        // The text is set even when the badge is hidden, so it is already current
                        // when the badge next appears.
                        unreadCountBadge.text = unreadCount.toString()
                    }
                }
            }
            launch {
                // The scroll is posted to the recycler rather than run at once, so it runs later
                // on the recycler's thread queue instead of inside this collector.
                fragment.viewModel2.scrollToPosition.collect { scrollPosition ->
                    fragment.navigator.messagesRecycler.post(ScrollRunnable(fragment, scrollPosition.toInt()))
                }
            }
            launch {
                fragment.viewModel2.contactInfo.collect { contactInfo ->
                    with(fragment.navigator) {
                        titleText.text = contactInfo.name
                        ImageViewBinder.bind(avatarImage, contactInfo.photo, ImageClickAction())
                        // Validators are rebuilt from each contact emission, so a change in
                        // canText replaces the earlier rule.
                        messageInput.setValidators(
                            CanTextValidator(contactInfo.canText)
                        )
                    }
                }
            }
            launch {
                fragment.viewModel2.isRefreshing.collect { refreshState ->
                    fragment.navigator.loadingLayout.root.visibility = if (refreshState) View.VISIBLE else View.GONE
                }
            }
            launch {
                // When the fragment has no context, the copy and its toast are skipped.
                fragment.viewModel2.copiedText.collect { smsText ->
                    fragment.context?.copyToClipboard(R.string.message_was_copied_toast, smsText)
                }
            }
            launch {
                fragment.viewModel2.isInputTemporarilyLocked.collect {
                    with(fragment.navigator.messageInput) {
                        isTemporarilyLocked = it
                        // The flag is set before this call, so the button state is computed with
                        // the new lock value.
                        updateButtonState(binding.inputEditText.text, binding.sendBtn.drawable)
                    }
                }
            }
            launch {
                fragment.viewModel2.isAiNotesLocked.collect {
                    fragment.navigator.aiNotesButton.isEnabled = !it
                }
            }
            launch {
                fragment.viewModel2.showReviewDialog.collect {
                    ReviewDialogFragment.show(fragment.childFragmentManager, it)
                }
            }
            launch {
                fragment.viewModel2.isInputPermanentlyLocked.collect {
                    fragment.navigator.messageInput.setPermanentLock(it)
                }
            }
            launch {
                fragment.viewModel2.aiNotesState.collect { notesState ->
                    with(fragment.navigator) {
                        when (notesState) {
                            AiNotesState.READY -> {
                                aiNotesButton.visibility = View.VISIBLE
                                // Only the READY state installs the click listener; the other
                                // states change just visibility and label.
                                aiNotesButton.setOnClickListener(AiNotesClickListener(fragment))
                                aiNotesButton.setText(R.string.sms_ai_notes_get_ai_notes)
                            }

                            AiNotesState.GENERATING_IN_PROGRESS -> {
                                aiNotesButton.visibility = View.VISIBLE
                                aiNotesButton.setText(R.string.sms_ai_notes_generating)
                            }

                            AiNotesState.NOTHING_TO_SUMMARIZE -> {
                                aiNotesButton.visibility = View.VISIBLE
                                aiNotesButton.setText(R.string.sms_ai_notes_nothing_to_summarize)
                            }

                            AiNotesState.IGNORE -> aiNotesButton.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
