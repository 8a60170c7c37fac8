/*
 * Binds both row kinds to one country layout and sets the check mark from isSelected. Through
 * publish, each holder hands its position and item id to the selection. The check is set only in
 * onBindViewHolder, so a selection change shows only after the affected rows are rebound.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the country lists (CountryUi, and the number selection's older list's
 * CountryListItem.ContactUi); a row shows its check while the selection holds it.
 */
internal class CountriesAdapter(
    isSelected: (Identifiable<String>) -> Boolean,
) : NewStateListAdapter<String, Identifiable<String>, CountriesAdapter.CountryViewHolder>(isSelected, ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(ItemVerificationCountryBinding.inflate(parent.layoutInflater(), parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            when (item) {
                is CountryUi -> {
                    ImageViewBinder.bind(ivCountry, item.image) {}
                    tvCountry.setModelText(item.name)
                }
                is CountryListItem.ContactUi -> {
                    ImageViewBinder.bind(ivCountry, item.flag) {}
                    tvCountry.setModelText(item.name)
                }
            }
            // An item of any other type leaves its flag and name as the previous bind set them;
            // only the check is updated.
            ivCheck.isVisible = isSelected(item)
        }
    }

    inner class CountryViewHolder(
        val binding: ItemVerificationCountryBinding,
    ) : RecyclerView.ViewHolder(binding.root), Publisher<String> {
        /**
         * bindingAdapterPosition is -1 while the holder is not bound to this adapter, so getOrNull
         * yields a null id rather than throwing.
         */
        override fun publish(): SelectionKey<String> =
            SelectionKey(bindingAdapterPosition, currentList.getOrNull(bindingAdapterPosition)?.id)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<Identifiable<String>>() {
        /**
         * Rows are matched by id, so a country whose name or flag changes is rebound in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Identifiable<String>, newItem: Identifiable<String>): Boolean = oldItem.id == newItem.id

        /**
         * equals compares fields only for data-class items; other Identifiable types compare by
         * reference.
         */
        override fun areContentsTheSame(oldItem: Identifiable<String>, newItem: Identifiable<String>): Boolean = oldItem == newItem
    }
}
