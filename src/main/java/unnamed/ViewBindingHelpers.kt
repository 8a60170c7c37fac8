package unnamed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** The callback run when a fragment's view binding is cleared: nothing to release. */
object BindingCallbacks : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) = Unit
}

/** The clear callbacks the fragments pass to their view-binding delegates. */
object ViewBindingCallbacks {
    @JvmField
    val DEFAULT: (ViewBinding) -> Unit = BindingCallbacks

    @JvmField
    val EMPTY: (ViewBinding) -> Unit = BindingCallbacks

    /** [EMPTY] under the name the contact picker's pages pass it by. */
    val emptyCallback: (ViewBinding) -> Unit get() = EMPTY
}

typealias ViewBindingDefaults = ViewBindingCallbacks

/** The same callbacks under the name the photo source sheet passes them by. */
typealias ViewDelegateMode = ViewBindingCallbacks

/**
 * A view binding of [fragment] that [binder] creates from the fragment's view when first read and
 * that is dropped with the view, after [onViewDestroyed] has seen it.
 */
fun <F : Fragment, T : ViewBinding> fragmentViewBinding(
    fragment: F,
    binder: (F) -> T,
    onViewDestroyed: (T) -> Unit,
): ViewBindingProperty<F, T> = fragment.viewBinding(binder, onViewDestroyed)

/** The same delegate under the name the free number dialog creates it by. */
object FragmentViewBindings {
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, binder: (F) -> T, onViewDestroyed: (T) -> Unit) =
        fragmentViewBinding(fragment, binder, onViewDestroyed)
}

/**
 * The same delegate for binding factories that return null when a view of the layout is missing;
 * reading the binding then fails.
 */
fun <T : ViewBinding> Fragment.viewHolder(
    factory: (Fragment) -> T?,
    onViewDestroyed: (T) -> Unit,
): ViewBindingProperty<Fragment, T> = viewBinding(
    { fragment: Fragment -> checkNotNull(factory(fragment)) { "The layout of $fragment lacks a view of its binding" } },
    onViewDestroyed,
)
