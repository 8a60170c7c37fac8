package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** The rows of the country list; a row shows its check while the selection holds it. */
internal class CountriesAdapter(
    isSelected: (Identifiable<String>) -> Boolean,
) : NewStateListAdapter<String, CountryUi, CountriesAdapter.CountryViewHolder>(isSelected, ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(ItemVerificationCountryBinding.inflate(parent.layoutInflater(), parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            ImageViewBinder.bind(ivCountry, item.image) {}
            tvCountry.setModelText(item.name)
            ivCheck.isVisible = isSelected(item)
        }
    }

    inner class CountryViewHolder(
        val binding: ItemVerificationCountryBinding,
    ) : RecyclerView.ViewHolder(binding.root), Publisher<String> {
        override fun publish(): SelectionKey<String> =
            SelectionKey(bindingAdapterPosition, currentList.getOrNull(bindingAdapterPosition)?.id)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<CountryUi>() {
        override fun areItemsTheSame(oldItem: CountryUi, newItem: CountryUi): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CountryUi, newItem: CountryUi): Boolean = oldItem == newItem
    }
}
