/*
 * Shows the submenu list for one SettingsItems entry, chosen by its ordinal, driven by the view
 * model of the hosting activity. getInstance stores the ordinal in the fragment's arguments, and
 * onCreate reads it back and takes the view model from the activity. onCreateView binds the
 * inflated layout to that model, and onViewCreated then fills the RecyclerView from the entry's
 * submenu, so the entry and model must both be set before the view exists.
 */
package com.belrelix.second.phone.secondphone.settings.submenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.databinding.FragmentSettingsSubmenuBinding
import com.belrelix.second.phone.secondphone.settings.SettingsItems

class SettingsSubmenuFragment : BaseFragment() {

    private lateinit var binding: FragmentSettingsSubmenuBinding
    private lateinit var settingsSubmenuViewModel: SettingsSubmenuViewModel
    private lateinit var settingsItem: SettingsItems

    companion object {
        const val SETTINGS_ITEMS_EXTRA = "SETTINGS_ITEMS_EXTRA"
        /**
         * The position is used as an index into SettingsItems.values(), so it must be a valid
         * ordinal.
         */
        fun getInstance(position: Int) =
            SettingsSubmenuFragment().apply {
                arguments = Bundle().apply {
                    putInt(SETTINGS_ITEMS_EXTRA, position)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the host is SettingsSubmenuActivity.
        settingsSubmenuViewModel = (activity as SettingsSubmenuActivity).viewModel
        // With no arguments the index becomes -1 and the array lookup throws.
        settingsItem =
            SettingsItems.values()[(arguments?.getInt(SETTINGS_ITEMS_EXTRA) ?: -1)]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsSubmenuBinding.inflate(inflater, container, false).apply {
            viewModel = settingsSubmenuViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chosen entry must have a non-null submenu, or the non-null assertion throws.
        val adapter =
            SettingsSubmenuAdapter(view.context, settingsItem.submenu!!, settingsSubmenuViewModel)
        binding.settingsSubmenuRv.layoutManager = LinearLayoutManager(view.context)
        binding.settingsSubmenuRv.adapter = adapter
    }
}
