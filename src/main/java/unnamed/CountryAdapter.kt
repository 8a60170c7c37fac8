/*
 * Shows a list mixing section titles and countries in a RecyclerView, with items supplied through
 * the base state-list adapter's differ. getItemViewType maps each item to one of two view type
 * codes, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. A
 * checkmark appears on the country that isSelected accepts. Country holders report a key of
 * position plus item id so the base adapter can track them.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class CountryAdapter(
    keySelector: (Identifiable) -> Any?,
    diffCallback: DiffUtil.ItemCallback<Any>
) : NewStateListAdapter<String, CountryUi, RecyclerView.ViewHolder>(
    keySelector, diffCallback
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CountryUi.Title -> {
                holder as TitleViewHolder
                holder.binding.root.setModelText(item.text)
            }
            is CountryUi.Country -> {
                holder as CountryViewHolder
                // Holders are recycled, so the check icon must be set explicitly on every bind,
                // shown only for the selected country and hidden otherwise.
                val isCurrentCountry = isSelected(item)
                holder.binding.ivCountry.bind(item.flag, ImageLoadOptions())
                holder.binding.tvCountry.setModelText(item.name)
                holder.binding.tvAccessibility.text = holder.itemView.context.resolveText(item.accessibility)
                holder.binding.ivCheck.isVisible = isCurrentCountry
            }
            else -> unreachable()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_COUNTRY -> {
                val binding = CountryItemBinding.inflate(parent.inflater, parent, false)
                CountryViewHolder(binding)
            }
            VIEW_TYPE_TITLE -> {
                val binding = ItemCountryTitleBinding.inflate(parent.inflater, parent, false)
                TitleViewHolder(binding)
            }
            else -> {
                // Any code other than 101 or 102 means a mismatch with getItemViewType and fails
                // fast.
                throw IllegalArgumentException("Unknown viewType = $viewType")
            }
        }
    }

    /**
     * Ids are just positions, so an item moving to another row gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is CountryUi.Title -> VIEW_TYPE_TITLE
            is CountryUi.Country -> VIEW_TYPE_COUNTRY
            else -> unreachable()
        }
    }

    inner class CountryViewHolder(
        val binding: CountryItemBinding
    ) : RecyclerView.ViewHolder(binding.root), KeyedViewHolder<String> {

        override fun getItemKey(): ItemKey<String> {
            val position = adapterPosition
            val items = this@CountryAdapter.differ.items
            // getOrNull gives a null key when the position lies outside the current list, such as
            // -1 after the holder's item was removed.
            val key = items.getOrNull(adapterPosition)?.id
            return ItemKey(position, key)
        }
    }

    inner class TitleViewHolder(
        val binding: ItemCountryTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_COUNTRY = 101
        private const val VIEW_TYPE_TITLE = 102
    }
}
