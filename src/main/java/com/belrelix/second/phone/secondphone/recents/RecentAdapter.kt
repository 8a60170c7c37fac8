/*
 * ListAdapter with DiffUtil updates only the rows that changed when a new list arrives. Each row
 * is data-bound to its Recent and to the click provider. The provider can arrive after rows are
 * bound, so setting it rebinds every row. hasList follows whether a list was submitted, letting
 * callers tell "nothing yet" from an empty list.
 */
package com.belrelix.second.phone.secondphone.recents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.databinding.ViewItemRecentsBinding
import com.belrelix.second.phone.secondphone.model.Recent

/** Rows of the recents list (view_item_recents); taps go to the RecentClicksProvider. */
class RecentAdapter : ListAdapter<Recent, RecentAdapter.RecentViewHolder>(DIFF_CALLBACK) {

    private var clicksProvider: RecentClicksProvider? = null

    fun setRecentClicksProvider(provider: RecentClicksProvider) {
        clicksProvider = provider
        // Rows already on screen hold the old provider in their binding; a full rebind gives them
        // the new one.
        notifyDataSetChanged()
    }

    private var hasList = false

    /** The list shown now; null before the first list arrives. */
    fun getAdapterList(): Collection<Recent>? = if (hasList) currentList else null

    override fun submitList(list: List<Recent>?) {
        // Submitting null makes getAdapterList return null again.
        hasList = list != null
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder =
        RecentViewHolder(ViewItemRecentsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.binding.recent = getItem(position)
        holder.binding.clickProvider = clicksProvider
        // Applies the values now rather than on the next frame, so a recycled row never shows its
        // previous recent.
        holder.binding.executePendingBindings()
    }

    class RecentViewHolder(val binding: ViewItemRecentsBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Recent>() {
            // Rows are the same item when their database records share apiId.
            override fun areItemsTheSame(oldItem: Recent, newItem: Recent): Boolean =
                oldItem.recentsDbModel.apiId == newItem.recentsDbModel.apiId

            // Contents count as unchanged only when the Recents are equal and their contacts
            // match, so a change of contact rebinds the row.
            override fun areContentsTheSame(oldItem: Recent, newItem: Recent): Boolean =
                oldItem == newItem && oldItem.recentsDbModel.contact == newItem.recentsDbModel.contact
        }
    }
}
