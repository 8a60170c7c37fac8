package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the scope of the fragment's view, so it is cancelled when the view is destroyed. */
fun Fragment.launchInViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(block = block)

/** Runs [block] in the owner's lifecycle scope, so it is cancelled when the owner is destroyed. */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/** The name the call screen launches its collectors by ([launchInLifecycle]). */
fun LifecycleOwner.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(block)

/**
 * Runs [block] each time the fragment's view reaches STARTED, cancelling it when the view stops.
 */
fun Fragment.launchOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, block)
    }

/** The name the address screen launches its collector by ([launchInViewLifecycle]). */
fun Fragment.launchOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchInViewLifecycle(block)

/** The name the older address screen launches its collector by ([launchInViewLifecycle]). */
fun Fragment.launchInView(block: suspend CoroutineScope.() -> Unit): Job = launchInViewLifecycle(block)
