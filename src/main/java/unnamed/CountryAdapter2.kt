/*
 * Shows a list of countries in a RecyclerView, with each row bound from a CountryUi: its image,
 * its name and a check mark when it is selected. A tap on a row calls the handler passed in,
 * together with that row's item. Each view holder reports its position and the id of the item at
 * that position. The first and last rows get their own backgrounds, and the last row hides its
 * separator.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

internal class VerificationCountriesAdapter(
    itemClickHandler: (Identifiable<String>) -> Boolean,
    diffCallback: DiffUtil.ItemCallback<CountryUi> = CountryDiffCallback()
) : NewStateListAdapter<String, CountryUi, VerificationCountriesAdapter.CountryViewHolder>(itemClickHandler, diffCallback) {

    private val onItemSelected = itemClickHandler

    /**
     * The id is the row's position, so an item that moves takes the id of its new place.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        val isLastItem = position == itemCount - 1
        val isFirstItem = position == 0

        with(holder.binding) {
            ImageViewBinder.bind(ivCountry, item.image) {}
            tvCountry.setModelText(item.name)
            root.setOnClickListener(InvokeOnClickListener(onItemSelected, item))
            ivCheck.isVisible = item.isSelected

            // isFirstItem is checked first, so a list with one row gets the first-row background
            // and keeps its separator.
            when {
                isFirstItem -> {
                    root.setBackgroundResource(R.drawable.bg_item_first)
                    vSeparator.isVisible = true
                }
                isLastItem -> {
                    root.setBackgroundResource(R.drawable.bg_item_last)
                    vSeparator.isVisible = false
                }
                else -> {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))
                    vSeparator.isVisible = true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemVerificationCountryBinding.inflate(parent.inflater(), parent, false)
        return CountryViewHolder(binding)
    }

    internal inner class CountryViewHolder(
        val binding: ItemVerificationCountryBinding
    ) : RecyclerView.ViewHolder(binding.root), Publisher<String> {

        /**
         * adapterPosition is NO_POSITION (-1) for a holder that is being removed; getOrNull then
         * returns null, so the key carries a null id.
         */
        override fun publish(): SelectionKey<String> =
            SelectionKey(adapterPosition, currentList.getOrNull(adapterPosition)?.id)
    }
}
