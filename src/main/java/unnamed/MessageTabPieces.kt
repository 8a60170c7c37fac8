package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.fragment.message.MessageTabFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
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
    // The promo banner, none once the banners were closed.
    launch {
        combine(fragment.viewModel.bannerStateFlow, fragment.viewModel.bannerClosedFlow) { type, closed ->
            if (closed) BannerType.None else type
        }.collect { type -> fragment.bindBanner(type) }
    }
    // The free-number dialog's OK, which the main screen hands on, takes the free number.
    launch {
        fragment.freeNumberViewModel.events.collect { if (it == NumberDialogAction.ProceedWithFreeNumber) fragment.viewModel.onFreeNumberTaken() }
    }
}

/**
 * Shows [type] in its own card (the AI notes promo, the third number, the widgets) or else in the
 * in-app banner; BannerType.None shows none. A tap opens the banner, its close button closes it.
 */
private fun MessageTabFragment.bindBanner(type: BannerType) = with(binding) {
    val ownCard = type == BannerType.AiNotes || type == BannerType.ThirdNumber || type == BannerType.Widgets
    lytInAppBanner.root.isVisible = type != BannerType.None && !ownCard
    lytInAppAiNotesPromoBanner.root.isVisible = type == BannerType.AiNotes
    lytInAppThirdNumberBanner.root.isVisible = type == BannerType.ThirdNumber
    lytInAppWidgetsBanner.root.isVisible = type == BannerType.Widgets
    if (lytInAppBanner.root.isVisible) {
        lytInAppBanner.title.setModelText(type.toTitle())
        lytInAppBanner.message.setModelText(type.toMessage())
        lytInAppBanner.image.bindImage(type.toImage(), DefaultImageCallback())
        lytInAppBanner.badge.bindImage(type.toBadgeImage(), DefaultImageCallback())
    }
    val open = MessageTabClickListener(this@bindBanner, type)
    val close = View.OnClickListener { viewModel.closeInAppBanner(type) }
    lytInAppBanner.root.setOnClickListener(open)
    lytInAppAiNotesPromoBanner.root.setOnClickListener(open)
    lytInAppThirdNumberBanner.root.setOnClickListener(open)
    lytInAppWidgetsBanner.root.setOnClickListener(open)
    lytInAppBanner.close.setOnClickListener(close)
    lytInAppAiNotesPromoBanner.closeOfferView.setOnClickListener(close)
    lytInAppThirdNumberBanner.closeButton.setOnClickListener(close)
    lytInAppWidgetsBanner.closeButton.setOnClickListener(close)
}

/** The messages tab's free-number banner opens the free number offer, for messages. kind is the decompiled case id. */
fun NavigateToNumberTabAction(viewModel: MessageTabViewModel, kind: Int): () -> Unit = {
    viewModel.navigateWithDefaults(R.id.freeNumberDialog, bundleOf("isCall" to false))
}

/**
 * The free-number banner's check ([VerificationStatusCheck]): an account the app must verify
 * first gets the verification dialog; any other account goes on to [nextAction].
 */
fun CheckVerificationContinuation(
    activateNumberEvent: MessageTabViewModel,
    nextAction: () -> Unit,
): suspend () -> Unit = {
    coroutineScope { VerificationStatusCheck(activateNumberEvent, nextAction).invoke(this) }
}

/** The account state the messages tab checks before the free number (the stored profile's). */
val MessageTabViewModel.scope: SubscriptionLocalDataSource get() = GlobalContext.get().get()
