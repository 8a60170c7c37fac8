/*
 * Holds a switch row and passes each toggle click, with the bound item and the switch's checked
 * state, to the listener.
 */
package com.belrelix.second.phone.feature.debug.ui

import androidx.recyclerview.widget.RecyclerView

import unnamed.SwitchItemBinding

class SwitchViewHolder(
    val binding: SwitchItemBinding,
    val listener: (DebugItem.ToggleDebugItem, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    var item: DebugItem.ToggleDebugItem? = null

    init {
        binding.toggle.setOnClickListener {
            // Clicks while item is still null are dropped.
            item?.let {
                listener(it, binding.toggle.isChecked)
            }
        }
    }
}
