/*
 * DiffUtil callback for CountryUi lists. Items match when the whole objects are equal, and
 * contents match when their countryId values agree.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class CountryDiffCallback : DiffUtil.ItemCallback<CountryUi>() {

    override fun areItemsTheSame(oldItem: CountryUi, newItem: CountryUi): Boolean =
        oldItem.equals(newItem)

    override fun areContentsTheSame(oldItem: CountryUi, newItem: CountryUi): Boolean =
        oldItem.countryId == newItem.countryId
}
