package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.fragment.message.MessageTabFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
