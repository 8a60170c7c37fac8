package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the changes of [adapter] for [recyclerView]; it registers itself on the adapter when
 * created, and its owner unregisters it.
 */
abstract class AdapterScrollObserver(
    val recyclerView: RecyclerView,
    val adapter: RecyclerView.Adapter<*>,
) : RecyclerView.AdapterDataObserver() {
    init {
        adapter.registerAdapterDataObserver(this)
    }
}
