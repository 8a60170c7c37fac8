package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of items with ids of type [K]; [isSelected] tells whether an item is selected (it
 * reads the selection tracker, which finds items through [IdIndexer]).
 */
abstract class NewStateListAdapter<K, T : Identifiable<K>, VH : RecyclerView.ViewHolder>(
    protected val isSelected: (Identifiable<K>) -> Boolean,
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, VH>(diffCallback) {

    fun itemAt(position: Int): T = getItem(position)
}
