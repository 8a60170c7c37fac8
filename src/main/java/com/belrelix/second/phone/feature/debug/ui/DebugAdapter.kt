/*
 * Adapts a list of DebugItem rows to three row kinds: a switch bound through SwitchItemBinding, an
 * input row built from InputItemBinding, and a plain Button created in code for every other item.
 * ListAdapter diffs each new list with DebugItemDiffCallback. The three constructor callbacks are
 * how row actions reach the caller.
 */
package com.belrelix.second.phone.feature.debug.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.DebugItemDiffCallback
import unnamed.InputItemBinding
import unnamed.SwitchItemBinding

/**
 * The rows of the debug screen: a switch for each toggle, an input row, and a button for the
 * others. A text row shows its value and takes no click.
 */
class DebugAdapter(
    private val onSwitchToggled: (DebugItem.ToggleDebugItem, Boolean) -> Unit,
    private val onInputSubmitted: (DebugItem.InputItem, String) -> Unit,
    private val onItemClick: (DebugItem.EmptyDebugItem) -> Unit,
) : ListAdapter<DebugItem, RecyclerView.ViewHolder>(DebugItemDiffCallback()) {

    /**
     * Codes 0 and 1 must match the cases in onCreateViewHolder. Both TextDebugItem and
     * EmptyDebugItem fall to 2 and share the button row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DebugItem.ToggleDebugItem -> 0
        is DebugItem.InputItem -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SwitchViewHolder(SwitchItemBinding.inflate(inflater, parent, false), onSwitchToggled)
            1 -> ItemViewHolder(InputItemBinding.inflate(inflater, parent, false), onInputSubmitted)
            else -> ButtonViewHolder(Button(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SwitchViewHolder && item is DebugItem.ToggleDebugItem) {
            holder.item = item
            holder.binding.toggle.text = item.type.name
            holder.binding.toggle.isChecked = item.isChecked
        } else if (holder is ButtonViewHolder) {
            // A TextDebugItem of type X with text 42 reads as "X: 42"; other items show only the
            // type name.
            holder.button.text = if (item is DebugItem.TextDebugItem) "${item.type.name}: ${item.text}" else item.type.name
            // Rows other than EmptyDebugItem get a null listener. This clears any listener left on
            // a recycled holder, so text rows do nothing when clicked.
            holder.button.setOnClickListener((item as? DebugItem.EmptyDebugItem)?.let { View.OnClickListener { onItemClick(item) } })
        }
    }

    private class ButtonViewHolder(val button: Button) : RecyclerView.ViewHolder(button)
}
