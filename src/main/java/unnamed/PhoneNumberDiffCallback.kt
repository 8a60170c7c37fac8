package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class PhoneNumberDiffCallback : DiffUtil.ItemCallback<StateItemUi>() {
    /**
     * Rows are matched by their state id. Full equality then decides whether a matched row is rebound.
     */
    override fun areItemsTheSame(oldItem: StateItemUi, newItem: StateItemUi): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StateItemUi, newItem: StateItemUi): Boolean {
        return oldItem == newItem
    }
}
