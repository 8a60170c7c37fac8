package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberFragment
import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberFragment.Companion.bindState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The answers the set-number screen listens for besides the paywall's. */
object SubscriptionResultKeys {
    /** The number-bought alert was closed: the purchase is over. */
    @JvmField
    val Result = CongratsBoughtNumberResult
}

/** The continue button of a screen: on the set-number screen it buys the held number. */
class ContinueClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (val screen = fragment) {
            is SetNumberFragment -> screen.viewModel.onContinue()
        }
    }
}

/** The back button of a screen; kind is the decompiled case id (1: the set-number screen). */
class ClickListenerBack(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (val screen = fragment) {
            is SetNumberFragment -> screen.viewModel.goBack()
        }
    }
}

/** The skip of a screen; kind is the decompiled case id (1: the set-number screen in the onboarding). */
class SkipClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (val screen = fragment) {
            is SetNumberFragment -> screen.viewModel.onSkip()
        }
    }
}

/** Shows the held number and keeps continue off while a purchase runs; returns when the view goes. */
suspend fun SetNumberFragment.collectNumberState() = coroutineScope {
    launch {
        viewModel.numbers.filterNotNull().collect { state -> bindState(state) }
    }
    launch {
        viewModel.navigationFlow.collect { isPurchasing -> binding.btnContinue.isEnabled = !isPurchasing }
    }
}

/** Hands [resultHandler] the screen and the status of each result sent under [key]. */
fun SetNumberFragment.setResultListener(key: ScreenKey<*>, resultHandler: (String) -> Unit) {
    setResultListenerWithCallback(key, this) { status: String -> resultHandler(status) }
}

/** The phone verification's answer: once the user is verified the purchase goes on. */
fun SetNumberFragment.resultHandler(status: String) {
    if (status == "result_ok") viewModel.onContinue()
}

/** The number-bought alert was answered (either button): the purchase is over. */
fun SetNumberFragment.subscriptionCallback(status: String) {
    viewModel.onNumberBought()
}
