package unnamed

import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.view.MenuItem
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.DeleteMessageAlertMessageUi
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

// The chat screen's callbacks, each a small class as ChatFragment builds them.

/** The chat view model's parameters: the chat's arguments, read from the fragment. */
class ChatArgsProducer(private val fragment: ChatFragment, private val caseId: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = ChatFragment.createViewModelParameters(fragment)
}

/** After the first layout pass the list shows its newest message. */
class ChatLayoutRunnable(private val binding: FragmentChatBinding) : Runnable {
    override fun run() {
        val count = binding.rvMessages.adapter?.itemCount ?: 0
        if (count > 0) binding.rvMessages.scrollToPosition(count - 1)
    }
}

/**
 * Collects the chat view model into the screen while it is started: the messages, the scroll-down
 * button, scroll requests and the other party's avatar.
 */
class ChatStateCollector(
    private val fragment: ChatFragment,
    private val continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        scope.launch {
            viewModel.groupedMessages.collect { fragment.adapter.submitList(it) }
        }
        scope.launch {
            viewModel.showScrollDown.collect { (isVisible, _) -> binding.btnScrollDown.isVisible = isVisible }
        }
        scope.launch {
            viewModel.scrollDownRequests.collect { position ->
                if (position >= 0) binding.rvMessages.scrollToPosition(position)
            }
        }
        scope.launch {
            viewModel.contactInfo.collect { info ->
                val image = when (val avatar = info.avatar) {
                    is ContactAvatar.Url -> ImageUi.ImagePath(avatar.url)
                    is ContactAvatar.Res -> ImageUi.ImageRes(avatar.resId)
                    ContactAvatar.Default -> ImageUi.ImageRes(R.drawable.ic_user_circle)
                }
                ImageViewBinder.bind(binding.ivAvatar, image) {}
                binding.ivAvatar.contentDescription = info.name
            }
        }
    }
}

/** Scrolls the chat to its newest message. */
class ScrollDownClickListener(
    private val binding: FragmentChatBinding,
    private val fragment: ChatFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val count = fragment.adapter.itemCount
        if (count > 0) binding.rvMessages.scrollToPosition(count - 1)
    }
}

class AvatarClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.onAvatarClick()
}

/** The send button: the typed text goes out, and the input is emptied. */
class InputActionClick(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        val input = fragment.getMessageInput()
        val text = input.getMessage()
        if (text.isEmpty()) return
        fragment.viewModel.onSendMessage(text)
        input.setMessage("")
    }
}

/** Runs [action] on a click, ignoring clicks that come within 500 ms of the one before. */
class SafeClickListener(private val action: () -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick < 500L) return
        lastClick = now
        action()
    }
}

/** "result_ok" of the delete alert deletes the message the menu was opened for. */
class DeleteMessageResultListener(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.onDeleteConfirmed()
    }
}

/**
 * The answers to the alerts about the number a message goes out from (the free number, an active
 * or a locked paid number): "result_ok" checks the numbers again, which opens the screen that fits.
 */
class SmsFromFreeNumberResultListener(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.onNumberAlertConfirmed()
    }
}

class ActiveNumberResultListener(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.onNumberAlertConfirmed()
    }
}

class LockedNumberResultListener(private val fragment: ChatFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.onNumberAlertConfirmed()
    }
}

/** A message's menu: copy puts its text on the clipboard, delete asks first. */
class MessageMenuClickListener(
    private val fragment: ChatFragment,
    private val messageId: Long,
) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean = when (item.itemId) {
        R.id.item_edit -> {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.messageText(messageId)?.let { text ->
                    ContextUtils.copyToClipboard(fragment.requireContext(), R.string.message_was_copied_toast, text)
                }
            }
            true
        }
        R.id.item_delete -> {
            fragment.viewModel.onDeleteMessage(messageId)
            true
        }
        else -> false
    }
}

/** A popup menu anchored to a view, shown through its MenuPopupHelper (which can show icons). */
class AnchoredPopupMenu(context: Context, anchor: View) {
    val menu = MenuBuilder(context)
    val popupHelper = MenuPopupHelper(context, menu, anchor)
    var menuItemClickListener: ((MenuItem) -> Boolean)? = null

    init {
        menu.setCallback(object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean =
                menuItemClickListener?.invoke(item) ?: false

            override fun onMenuModeChange(menu: MenuBuilder) = Unit
        })
    }
}

/** The chat handles the keyboard itself (its guideline follows the insets) while it is shown. */
fun applyScreenMode(fragment: Fragment) {
    fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}

/** Back to the activity's own mode, so the next screen does not inherit the chat's. */
fun resetScreenMode(fragment: Fragment) {
    fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Runs [block] on the view's lifecycle each time it reaches STARTED, cancelled when it stops. */
fun repeatWhileStarted(fragment: Fragment, block: suspend (CoroutineScope) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) }
    }
}

/** Hands [listener] the status of each answer to the alert of [key], while [fragment] is started. */
fun listenAlertResult(fragment: Fragment, key: ScreenKey<*>, listener: (String) -> Any?) =
    fragment.setResultListener(key, listener)

fun listenAlertResultWithOwner(fragment: Fragment, key: ScreenKey<*>, owner: LifecycleOwner, listener: (String) -> Any?) =
    fragment.setResultListenerWithCallback(key, owner, listener)

/** The date text of an AI note that becomes a calendar event: its edited value, else its text. */
fun eventDateTextOf(note: AiNoteItem): String = pickNonBlank(note)

/** Reads an AI note's date ("2025-03-14 15:30", ISO with a T, or a plain date); null when none fits. */
fun parseEventDate(text: String): Date? {
    val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
    for (pattern in patterns) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        try {
            return format.parse(text.trim()) ?: continue
        } catch (e: ParseException) {
            // the next pattern
        }
    }
    return null
}
