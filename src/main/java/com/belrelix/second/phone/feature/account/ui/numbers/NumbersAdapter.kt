package com.belrelix.second.phone.feature.account.ui.numbers

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppNumberUi
import unnamed.ItemAppNumberBinding
import unnamed.ItemViewBinder
import unnamed.layoutInflater

/**
 * The rows of the user's numbers screen (item_app_number). Each callback gets the row's number id:
 * a tap on the row or its radio button selects the number, a long tap on the number copies it, the
 * share icon shares it, and the restore button of a locked number restores it.
 */
internal class NumbersAdapter(
    private val onSelected: (id: Long) -> Unit,
    private val onCopy: (id: Long) -> Unit,
    private val onShare: (id: Long) -> Unit,
    private val onRestore: (id: Long) -> Unit,
) : ListAdapter<AppNumberUi, NumbersAdapter.NumberViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder =
        NumberViewHolder(ItemAppNumberBinding.inflate(parent.layoutInflater(), parent))

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        ItemViewBinder.bind(holder.binding, getItem(position))
    }

    inner class NumberViewHolder(val binding: ItemAppNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.lytForeground.setOnClickListener { currentId()?.let(onSelected) }
            binding.rbNumber.setOnClickListener { currentId()?.let(onSelected) }
            binding.tvNumber.setOnLongClickListener { currentId()?.let(onCopy); true }
            binding.ivShare.setOnClickListener { currentId()?.let(onShare) }
            binding.btnRestore.setOnClickListener { currentId()?.let(onRestore) }
        }

        private fun currentId(): Long? = currentList.getOrNull(bindingAdapterPosition)?.id
    }

    /** Rows are matched by id. */
    class DiffCallback : DiffUtil.ItemCallback<AppNumberUi>() {
        override fun areItemsTheSame(oldItem: AppNumberUi, newItem: AppNumberUi): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: AppNumberUi, newItem: AppNumberUi): Boolean = oldItem == newItem
    }
}
