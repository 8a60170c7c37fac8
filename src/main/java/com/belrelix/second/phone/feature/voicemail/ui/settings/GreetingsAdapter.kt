/*
 * Shows voicemail greetings in a RecyclerView list and forwards row taps to three callbacks
 * supplied by the caller. ListAdapter diffs each submitted list with GreetingsDiff. Each holder's
 * bind sets one row's text, icons and click handlers from a single GreetingItem.
 */
package com.belrelix.second.phone.feature.voicemail.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.GreetingItem
import unnamed.ItemGreetingBinding
import unnamed.setModelText

/** The voicemail greetings: tap plays or stops one; its icons delete or rename it. */
class GreetingsAdapter(
    private val onPlayPauseClickListener: (GreetingItem) -> Unit,
    private val onDeleteGreetingItemClickListener: (GreetingItem) -> Unit,
    private val onEditGreetingItemClickListener: (GreetingItem) -> Unit,
) : ListAdapter<GreetingItem, GreetingsAdapter.GreetingHolder>(GreetingsDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GreetingHolder =
        GreetingHolder(ItemGreetingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Each bind replaces the row's click listeners, so a recycled row always reports the item it
     * now shows.
     */
    override fun onBindViewHolder(holder: GreetingHolder, position: Int) = holder.bind(getItem(position))

    inner class GreetingHolder(private val binding: ItemGreetingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GreetingItem) = with(binding) {
            tvGreetingName.setModelText(item.name)
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // item is selected.
            ivSelect.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            // The activated state carries playing versus stopped; how that looks is left to the
            // icon's drawable.
            ivPlay.isActivated = item.isPlaying
            // The default greeting can be neither deleted nor renamed.
            ivDelete.visibility = if (item.isDefault) View.GONE else View.VISIBLE
            ivEdit.visibility = if (item.isDefault) View.GONE else View.VISIBLE
            // The play icon and the whole foreground layout run the same callback with this item.
            ivPlay.setOnClickListener { onPlayPauseClickListener(item) }
            lytForeground.setOnClickListener { onPlayPauseClickListener(item) }
            ivDelete.setOnClickListener { onDeleteGreetingItemClickListener(item) }
            ivEdit.setOnClickListener { onEditGreetingItemClickListener(item) }
        }
    }

    private object GreetingsDiff : DiffUtil.ItemCallback<GreetingItem>() {
        /**
         * Rows are matched by id, so an item whose other fields change is updated in place rather
         * than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: GreetingItem, newItem: GreetingItem): Boolean = oldItem.id == newItem.id
        /**
         * Compares with equals, so a change in any compared field, such as isPlaying, rebinds that
         * row.
         */
        override fun areContentsTheSame(oldItem: GreetingItem, newItem: GreetingItem): Boolean = oldItem == newItem
    }
}
