/*
 * Shows a fixed array of Submenu entries as switch rows. Each row's binding gets its entry and the
 * shared SettingsSubmenuViewModel. The adapter sets no listeners itself; the row layout is given
 * the view model to call. The array never changes after construction, so the adapter makes no
 * notify calls.
 */
package com.belrelix.second.phone.secondphone.settings.submenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.databinding.SettingsSubmenuItemSwitchBinding
import com.belrelix.second.phone.secondphone.settings.Submenu

/** The rows of one settings submenu; each row is a switch bound to its Submenu entry. */
class SettingsSubmenuAdapter(
    context: Context,
    private val items: Array<Submenu>,
    private val viewModel: SettingsSubmenuViewModel
) : RecyclerView.Adapter<SettingsSubmenuAdapter.SwitchHolder>() {

    /**
     * The inflater comes once from the given context, not from each parent.
     */
    private val inflater = LayoutInflater.from(context)

    class SwitchHolder(val binding: SettingsSubmenuItemSwitchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchHolder =
        SwitchHolder(SettingsSubmenuItemSwitchBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: SwitchHolder, position: Int) {
        holder.binding.submenu = items[position]
        holder.binding.viewModel = viewModel
        // Applies the binding now, so a recycled switch shows its new entry's state before it is
        // drawn.
        holder.binding.executePendingBindings()
    }
}
