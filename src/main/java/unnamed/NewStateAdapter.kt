/*
 * Lists states for new-number selection, styling each row by its position, and reports taps and
 * selected positions. onBindViewHolder sets the text, check icon, click handler, background and
 * separator for each row. The view holder publishes a SelectionKey built from its adapter position
 * and the id of the item at that position in currentList. The two top-level functions create the
 * adapter with PhoneNumberDiffCallback and submit new lists.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import androidx.core.content.ContextCompat

internal class NewStateAdapter(
    onItemClicked: (Identifiable<String>) -> Boolean,
    diffCallback: DiffUtil.ItemCallback<StateItemUi>
) : NewStateListAdapter<String, StateItemUi, RecyclerView.ViewHolder>(onItemClicked, diffCallback) {

    /**
     * Ids equal positions, so an item's id changes when it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewStateViewHolder(ItemNewStateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as NewStateViewHolder
        val item = getItem(position)
        // With a single item, position 0 is both first and last; the when checks isFirstItem
        // first, so that row gets the first-item background with its separator shown.
        val isLastItem = position == itemCount - 1
        val isFirstItem = position == 0
        // The row is bound only for a non-null item.
        getItem(position)?.let { stateItem ->
            val tv = v.binding
            this@NewStateAdapter.run {
                val name = tv.tvState
                val vSeparator = tv.vSeparator
                val llContainer = tv.container
                name.setModelText(stateItem.nameWithCode)
                tv.ivCheck.visibility = View.VISIBLE
                // A tap hands the bound item to isSelected.
                tv.root.setOnClickListener { isSelected(stateItem) }
                when {
                    // Each branch sets both the background and the separator because view holders
                    // are recycled; otherwise a row once bound as last would keep its hidden
                    // separator.
                    isFirstItem -> {
                        llContainer.setBackgroundResource(R.drawable.bg_item_first)
                        vSeparator.visibility = View.VISIBLE
                    }
                    isLastItem -> {
                        vSeparator.visibility = View.GONE
                        llContainer.setBackgroundResource(R.drawable.bg_item_last)
                    }
                    else -> {
                        vSeparator.visibility = View.VISIBLE
                        llContainer.setBackgroundColor(ContextCompat.getColor(tv.root.context, R.color.white))
                    }
                }
            }
        }
    }

    inner class NewStateViewHolder(val binding: ItemNewStateBinding) : RecyclerView.ViewHolder(binding.root),
        Publisher<String> {
        override fun publish(): SelectionKey<String> {
            // An unbound holder has position -1; getOrNull then yields null, so the key carries a
            // null id.
            val position = adapterPosition
            val currentList = this@NewStateAdapter.currentList
            val item = currentList.getOrNull(adapterPosition)
            return SelectionKey(position, item?.id)
        }
    }
}

/** The state list of the new number selection; a tap on a state calls [onStateClicked]. */
internal fun NewStatesAdapter(onStateClicked: (Identifiable<String>) -> Boolean) =
    NewStateAdapter(onStateClicked, PhoneNumberDiffCallback())

internal fun NewStateAdapter.submitItems(items: List<StateItemUi>) = submitList(items)
