/*
 * Pairs a RecyclerView input-row binding with a callback that receives the item and a string.
 */
package com.belrelix.second.phone.feature.debug.ui

import androidx.recyclerview.widget.RecyclerView

import unnamed.InputItemBinding

class ItemViewHolder(
    val binding: InputItemBinding,
    val listener: (DebugItem.InputItem, String) -> Unit
) : RecyclerView.ViewHolder(binding.root)
