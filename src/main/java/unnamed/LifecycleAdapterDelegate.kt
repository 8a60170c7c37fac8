/*
 * Property delegate that builds a RecyclerView adapter lazily for a fragment's view and drops it
 * when that view is destroyed, so a recreated view gets a fresh adapter. The first read registers
 * the delegate on the view lifecycle, and ON_DESTROY unregisters it and clears the cache.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleAdapterDelegate<A : RecyclerView.Adapter<*>>(
    private val fragment: Fragment,
    private val initializer: () -> A
) : ReadOnlyProperty<Fragment, A>,
    LifecycleEventObserver {

    private var adapter: A? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): A {
        // Reading viewLifecycleOwner while the fragment has no view throws, and a DESTROYED view
        // lifecycle is rejected explicitly.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalAccessException("Can't access adapter in view Destroyed state")
        }

        return adapter ?: run {
            // The observer is added only when a new adapter is built, so there is one registration
            // per cached adapter.
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
            adapter = initializer()
            adapter!!
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            // Clearing the cache means the next read after a new view builds a new adapter.
            adapter = null
        }
    }
}

/** An adapter held for the fragment's view only (the contact form's adapters). */
typealias ViewLifecycleLazy<A> = LifecycleAdapterDelegate<A>
