/*
 * RecyclerView adapter for a mixed list of header rows, selectable number rows and placeholder
 * rows. getItemViewType maps each ListItem subtype to a private code, and onCreateViewHolder turns
 * that code back into the matching holder, so the two must stay in step. onBindViewHolder fills
 * header and number holders, with selection taken from the base class's isSelected, which is built
 * on the isChecked predicate. Header and number holders also publish a SelectionKey of their
 * current adapter position and that item's id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class SelectNumberListAdapter(
    isChecked: (Identifiable<String>) -> Boolean,
    diffCallback: DiffUtil.ItemCallback<ListItem>
) : NewStateListAdapter<String, ListItem, RecyclerView.ViewHolder>(isChecked, diffCallback) {

    /**
     * Ids are just positions, so an item that moves to another position gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.NumberItemUi -> ITEM_VIEW_TYPE_NUMBER
            is ListItem.HeaderItemUi -> ITEM_VIEW_TYPE_HEADER
            is ListItem.ExcludeItem -> ITEM_VIEW_TYPE_PLACEHOLDER
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items are skipped, and placeholder holders match no branch, so they keep their
        // inflated layout.
        getItem(position)?.let { item ->
            when (holder) {
                is NumberViewHolder -> holder.bind(item as ListItem.NumberItemUi, isSelected(item))
                is TitleViewHolder -> holder.bind(item as ListItem.HeaderItemUi)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_NUMBER ->
                NumberViewHolder(ItemNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ITEM_VIEW_TYPE_HEADER ->
                TitleViewHolder(TitleBinding.inflate(LayoutInflater.from(parent.context), parent))
            ITEM_VIEW_TYPE_PLACEHOLDER ->
                PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent).root)
            else -> throw IllegalArgumentException("Can't find view holder for view type $viewType")
        }
    }

    inner class TitleViewHolder(
        val binding: TitleBinding,
    ) : RecyclerView.ViewHolder(binding.root), Publisher<String>  {

        override fun publish(): SelectionKey<String> =
            SelectionKey(adapterPosition, currentList.getOrNull(adapterPosition)?.id)

        fun bind(item: ListItem.HeaderItemUi) {
            with(binding) {
                title.setModelText(item.title)
            }
        }
    }

    inner class NumberViewHolder(
        val binding: ItemNumberBinding,
    ) : RecyclerView.ViewHolder(binding.root), Publisher<String>  {

        override fun publish(): SelectionKey<String> =
            SelectionKey(adapterPosition, currentList.getOrNull(adapterPosition)?.id)

        fun bind(item: ListItem.NumberItemUi, isSelected: Boolean) {
            with(binding) {
                tvNumber.setModelText(item.number)
                tvAddressRequired.isVisible = item.addressRequired
                // Labels are joined with the default ", " separator, so labels "Wheelchair" and
                // "Audio" show as "Wheelchair, Audio".
                tvAccessibility.text = item.accessibility.joinToString { root.context.getString(it.labelRes) }
                ivCheck.isVisible = isSelected
            }
        }
    }

    inner class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * These codes must stay distinct, because onCreateViewHolder chooses the holder by them
         * alone.
         */
        private const val ITEM_VIEW_TYPE_NUMBER = 101
        private const val ITEM_VIEW_TYPE_HEADER = 102
        private const val ITEM_VIEW_TYPE_PLACEHOLDER = 103
    }
}
