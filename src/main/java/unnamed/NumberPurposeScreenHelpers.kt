package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The clear callbacks of the view-binding delegates, under the name the number-purpose screen uses. */
typealias ViewBindingHooks = ViewBindingCallbacks

/** [fragment]'s view binding made by [factory], which returns null when the layout lacks a view. */
fun <T : ViewBinding> viewBinding(
    fragment: Fragment,
    factory: (Fragment) -> T?,
    onViewDestroyed: (T) -> Unit,
): ViewBindingProperty<Fragment, T> = fragment.viewHolder(factory, onViewDestroyed)

/** Records that a layout lacks a view of its binding; the binding factory then returns null. */
fun reportMissingView(message: String) = ErrorLogger.report(message)

fun lifecycleScopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

fun viewModelScopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

/** Starts [block] in [scope]. */
fun launchJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
