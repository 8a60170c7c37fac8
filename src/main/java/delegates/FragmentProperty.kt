package delegates

import androidx.fragment.app.Fragment

/** A value of the fragment made on first use, from the main thread, and kept as long as the fragment. */
fun <T> Fragment.fragmentProperty(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
