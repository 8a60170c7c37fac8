package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.fragment.message.MessageTabFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import org.koin.core.context.GlobalContext
import unnamed.BaseViewModel.Companion.navigateWithDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The messages tab's number picker: its title bar reports the messages screen. */
class TitleViewModelParameters(
    private val screen: CountryRegionEvent.Screen = CountryRegionEvent.Screen.MESSAGES,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(TitleNumberArgs(screen))
}

/** What the messages tab's title bar opens goes through the tab. kind is the decompiled case id. */
class TitleBarClickHandler(
    private val fragment: MainChildFragment<*>,
    private val kind: Int,
) : (NavEvent.RouteEvent) -> Unit {
    override fun invoke(event: NavEvent.RouteEvent) {
        fragment.handleNavigation(event)
    }
}

/** The messages tab's new-message button opens the new message screen. */
class NewMessageClickListener(
    private val fragment: MessageTabFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.navigate(NavEvent.NavigateTo(R.id.newMessageFragment))
    }
}

/** Text with the given drawable in place of its image annotations. */
object SpanFormatter {
    fun withInlineDrawable(text: CharSequence, img: Drawable, sizeDp: Int, imgVerticalAlignment: Int): CharSequence =
        text.applyAnnotationImages(img, sizeDp, imgVerticalAlignment)
}

/**
 * What the messages tab shows of its view model while its view lives: the conversations, the
 * empty state when there are none, and the progress while one is deleted.
 */
fun SetupDataJob(
    fragment: MessageTabFragment,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    launch {
        fragment.viewModel.conversations.collect { items ->
            fragment.adapter.submitList(items)
            fragment.binding.lytEmpty.isVisible = items.isEmpty()
            fragment.binding.rvMessages.isVisible = items.isNotEmpty()
        }
    }
    launch {
        fragment.viewModel.loading.collect { isLoading ->
            fragment.binding.progressIndicator.root.isVisible = isLoading
        }
    }
}

/** The messages tab's free-number banner opens the free number offer, for messages. kind is the decompiled case id. */
fun NavigateToNumberTabAction(viewModel: MessageTabViewModel, kind: Int): () -> Unit = {
    viewModel.navigateWithDefaults(R.id.freeNumberDialog, bundleOf("isCall" to false))
}

/**
 * The free-number banner's check: an account the app must verify first gets the verification
 * dialog (with the flags of its state, as the other screens open it); any other account goes on
 * to [nextAction].
 */
fun CheckVerificationContinuation(
    activateNumberEvent: MessageTabViewModel,
    nextAction: () -> Unit,
): suspend () -> Unit = {
    GlobalContext.get().get<SubscriptionLocalDataSource>().runInTransaction { state ->
        val flags = when (state) {
            ExpiryState.ACTION_FIND_SPAM -> Triple(true, false, false)
            ExpiryState.ACTION_CONNECT_WITHOUT_SHIELD -> Triple(false, false, false)
            ExpiryState.ACTION_CONNECT_WITHOUT_VERIFIER -> Triple(true, true, false)
            ExpiryState.ACTION_CONNECT_FAIL -> Triple(true, false, true)
            else -> null
        }
        if (flags == null) {
            nextAction()
        } else {
            activateNumberEvent.navigate(
                NavEvent.NavigateTo(
                    R.id.global_to_verification_dialog,
                    VerificationAlertDialog.createArguments(flags.first, flags.second, flags.third),
                    null,
                    false,
                )
            )
        }
    }
}
