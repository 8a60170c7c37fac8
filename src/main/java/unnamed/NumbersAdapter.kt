package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The home tab's list of the user's numbers (item_app_number rows). Each callback receives the id
 * of the row's number: a tap on the row or its radio button selects it, the share icon copies it,
 * and the restore button of a locked number asks to restore it.
 */
internal class NumbersAdapter(
    private val onNumberClick: (id: Long) -> Unit,
    private val onShareClick: (id: Long) -> Unit,
    private val onRestoreClick: (id: Long) -> Unit,
) : ListAdapter<AppNumberUi, NumbersAdapter.NumberViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder =
        NumberViewHolder(ItemAppNumberBinding.inflate(parent.layoutInflater(), parent))

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        ItemViewBinder.bind(holder.binding, getItem(position))
    }

    inner class NumberViewHolder(val binding: ItemAppNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The row is looked up at click time; a position outside the list sends nothing.
            binding.lytForeground.setOnClickListener { currentId()?.let(onNumberClick) }
            binding.rbNumber.setOnClickListener { currentId()?.let(onNumberClick) }
            binding.ivShare.setOnClickListener { currentId()?.let(onShareClick) }
            binding.btnRestore.setOnClickListener { currentId()?.let(onRestoreClick) }
        }

        private fun currentId(): Long? = currentList.getOrNull(bindingAdapterPosition)?.id
    }

    /** Rows are matched by number; a changed number's row is rebound whole. */
    class DiffCallback : DiffUtil.ItemCallback<AppNumberUi>() {
        override fun areItemsTheSame(oldItem: AppNumberUi, newItem: AppNumberUi): Boolean = oldItem.number == newItem.number

        override fun areContentsTheSame(oldItem: AppNumberUi, newItem: AppNumberUi): Boolean = oldItem == newItem
    }
}
