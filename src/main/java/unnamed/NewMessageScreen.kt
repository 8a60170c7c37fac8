package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.message.ui.newmessage.NewMessageFragment
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The new message screen's contact list: a tap chooses the contact as the recipient. */
class ContactsAdapterInitializer(private val fragment: NewMessageFragment) : () -> ContactsAdapter {
    override fun invoke(): ContactsAdapter = ContactsAdapter(onItemClick = fragment::onContactClick)
}

/**
 * Binds the new message screen to its view model while the view is started: the contacts that
 * match the recipient (or the recent ones before a search), the recipient's text, the send lock,
 * and the screen's navigation events. [completion] is the decompiled continuation slot (unused).
 */
class ViewStateCollector(private val fragment: NewMessageFragment, completion: Any?) {
    suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        val adapter = binding.rvContacts.adapter as? ContactsAdapter
        scope.launch {
            combine(viewModel.contacts, viewModel.recentContacts, viewModel.isContactsSearchVisible) { found, recent, visible ->
                if (!visible) emptyList() else found.ifEmpty { recent }
            }.collect { contacts ->
                binding.rvContacts.isVisible = contacts.isNotEmpty()
                adapter?.submitList(contacts.map { it.toContactItem() })
            }
        }
        scope.launch { viewModel.recipientText.collect { binding.vRecipient.setText(it) } }
        scope.launch {
            // The handed message fills an empty field only, so what the user typed stays.
            viewModel.messageText.collect { if (binding.vMessageInput.getMessage().isEmpty()) binding.vMessageInput.setMessage(it) }
        }
        scope.launch {
            viewModel.isSending.collect { sending ->
                binding.vMessageInput.isTemporarilyLocked = sending
                binding.btnSend.isEnabled = !sending
            }
        }
        scope.launch {
            viewModel.messageEvents.flow.collect { event ->
                when (event) {
                    is NewMessageEvent.Navigate -> viewModel.navigate(
                        NavEvent.NavigateTo(event.destinationId, event.args, event.popUpToId, event.inclusive)
                    )
                }
            }
        }
    }

    private fun FullContactInfo.toContactItem(): ContactItem = ContactItem.Contact(
        key = id,
        icon = photoPath?.takeIf { it.isNotEmpty() }?.let { ImageUi.ImagePath(it) } ?: DefaultImages.defaultAvatar,
        text = textFrom(displayName() ?: phoneNumbers.firstOrNull()),
        isRegistered = isRemoteContact,
    )
}

/** Actions posted to the new message screen's view; [kind] 1: once laid out, the recipient field takes the focus. */
class PostedAction(private val fragment: NewMessageFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && fragment.view != null) fragment.binding.vRecipient.requestFocus()
    }
}

/** The keyboard's done key in the recipient field ([kind] 0): the message field is next. */
class ActionDoneListener(private val fragment: NewMessageFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.binding.vMessageInput.binding.etMessage.requestFocus()
    }
}

/** The send button: the typed text and the attached photo go to the view model. */
class SendClickAction(private val input: MessageInputView, private val fragment: NewMessageFragment) : () -> Unit {
    override fun invoke() {
        val draft = MessageDraft(fragment.getPhotoViewModel().uiState.value.image, input.getMessage())
        fragment.viewModel.onSendMessage(draft, false)
    }
}

class ClickListenerAdapter(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}

/** The free-number dialog's answer (kept free number, or get a number). */
class SmsFromFreeNumberResultHandler(private val fragment: NewMessageFragment) : (String) -> Unit {
    override fun invoke(status: String) = fragment.viewModel.onFreeNumberDialogResult(status)
}

/** The alert about the active number was accepted: the message is sent. */
class ActiveNumberAlertHandler(private val fragment: NewMessageFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.onNumberAlertConfirmed()
    }
}

/** The alert about a locked number was accepted: the send goes on, through the subscription check. */
class LockedNumberAlertHandler(private val fragment: NewMessageFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.onNumberAlertConfirmed()
    }
}

object FragmentResults {
    /** Tells the screen waiting under [key] that [fragment] was cancelled (the schedule dialog's Cancel). */
    @JvmStatic
    fun sendResultCancel(fragment: Fragment, key: ScreenKey<*>) = fragment.sendResultCancel(key)

    /**
     * Hands [handler] the status of each result sent under [key] (a result key, or the key class
     * of an alert) while [owner] is at least started.
     */
    fun setResultListener(fragment: Fragment, key: Any, owner: LifecycleOwner, handler: (String) -> Unit) {
        val screenKey: ScreenKey<*> = when (key) {
            is ScreenKey<*> -> key
            is SmsFromFreeNumberKey.Companion -> key.instance
            is HasActiveNumberAlertMessage.Key.Companion -> key.KEY
            is HasLockedNumberAlertMessage.Key.Companion -> key.KEY
            else -> throw IllegalArgumentException("Not a result key: $key")
        }
        fragment.parentFragmentManager.setFragmentResultListener(screenKey.requestKey, owner) { _, bundle ->
            bundle.getString("key_status")?.let(handler)
        }
    }
}

object KeyboardUtils {
    fun closeKeyboard(fragment: Fragment) = fragment.configureWindow()
}

/** The message screens draw under the keyboard themselves (the guideline follows it). */
object WindowModeUtils {
    fun apply(fragment: Fragment) = applyScreenMode(fragment)

    fun reset(fragment: Fragment) = resetScreenMode(fragment)
}
