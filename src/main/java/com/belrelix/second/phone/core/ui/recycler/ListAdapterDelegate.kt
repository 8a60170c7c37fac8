/*
 * Supplies a RecyclerView adapter as a read-only fragment property tied to the fragment's view
 * lifecycle. getValue builds the adapter through the factory and registers this object as an
 * observer, and onStateChanged detaches and clears it on ON_DESTROY.
 */
package com.belrelix.second.phone.core.ui.recycler

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Creates the adapter on first access and drops it once the fragment's view is destroyed.
class ListAdapterDelegate<T : RecyclerView.Adapter<*>>(
    val fragment: Fragment,
    val factory: () -> T
) : ReadOnlyProperty<Fragment, T>, LifecycleEventObserver {
    var adapter: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>,
    ): T {
        // Reading viewLifecycleOwner itself throws when the fragment has no view, so access is
        // only valid while a view exists.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalAccessException("Can't access adapter in view Destroyed state")
        }
        val adapter = adapter
        // Registers only when nothing is cached, so each view lifecycle gets one observer.
        if (adapter == null) {
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        }
        val newAdapter = adapter ?: factory()
        this.adapter = newAdapter
        return newAdapter
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            // After clearing, the next getValue builds a new adapter and registers against the new
            // view lifecycle.
            this.adapter = null
        }
    }
}
