package unnamed

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

/** What a paywall screen (SnCreditsFragment, SnDynamicSubscriptionFragment) tells its opener when it ends: the flow it closed. */
object PaywallFinishedKey : ScreenKey<SubscriptionSource>("PaywallFinished")

/**
 * Lets this screen's view draw behind the status and navigation bars while it is shown; the
 * window fits them again when the view goes.
 */
fun Fragment.applyFullscreenSystemBars() {
    val window = requireActivity().window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
        }
    })
}

/**
 * Runs [onOk] each time a screen shown inside [fragment] (its banner) answers [code] under that
 * code's name, with the int the answer carries (0 when none).
 */
fun whenResultOk(code: ResultCode, fragment: Fragment, onOk: (Int) -> Unit) {
    fragment.childFragmentManager.setFragmentResultListener(code.name, fragment) { _, bundle ->
        onOk(bundle.getInt(code.name))
    }
}

/** Ends the paywall screen: its opener gets [source] under [PaywallFinishedKey], then the screen leaves. */
fun Fragment.finishSignal(source: SubscriptionSource) {
    sendResultWithObject(PaywallFinishedKey, source)
    findNavController().popBackStack()
}

/** Logs [t] as an error under the tag set last (Timber.tag). */
fun timber.log.Timber.Forest.error(t: Throwable?) {
    e(t)
}

/** Logs [message] at debug level under the tag set last (Timber.tag). */
fun timber.log.Timber.Forest.debug(message: String) {
    d(message)
}

/** The system bars of a screen drawn below them (the window fits them again), as opposed to [applyFullscreenSystemBars]. */
fun Fragment.applyDefaultSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
}

/** Keeps the screen's content clear of the system bars: their insets become the root view's padding. */
fun Fragment.applyDefaultInsets() {
    val root = requireView()
    val start = root.paddingLeft
    val top = root.paddingTop
    val end = root.paddingRight
    val bottom = root.paddingBottom
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        view.setPadding(start + bars.left, top + bars.top, end + bars.right, bottom + bars.bottom)
        insets
    }
}
