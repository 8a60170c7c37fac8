/*
 * Shows states as rows with a name-and-code label and a check mark. The check mark depends on the
 * isChecked predicate the caller passes in. Each view holder reports a selection key made of its
 * current adapter position and the id of the state at that position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class StateListAdapter(
    isChecked: (StateItemUi2) -> Boolean,
    diff: DiffUtil.ItemCallback<StateItemUi2>
) : NewStateListAdapter(isChecked, diff) {

    /**
     * Ids equal positions, so an id follows the row slot, not the state shown in it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StateViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StateViewHolder
        // A null item returns early and leaves the holder showing its previous content.
        val stateItem = getItem(position) ?: return
        val isItemChecked = isChecked(stateItem)

        viewHolder.binding.run {
            tvState.setModelText(stateItem.nameWithCode)
            ivCheck.isVisible = isItemChecked
        }
    }

    inner class StateViewHolder(val binding: ItemStateBinding) :
        RecyclerView.ViewHolder(binding.root), Identifiable<String> {
        override fun identifier() = SelectionKey(
            position = adapterPosition,
            id = currentList.getOrNull(adapterPosition)?.stateId
        )
    }
}
