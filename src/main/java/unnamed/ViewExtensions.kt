package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflater of the parent's context, for inflating its children.
 */
fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * A lazy value that is computed once even when several threads read it first.
 */
fun <T> safeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
