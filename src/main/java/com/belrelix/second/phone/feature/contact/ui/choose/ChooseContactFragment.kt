/*
 * Shows a two-page contact picker whose page titles come from string resources, and passes a
 * picked contact to the view model. Swiping is turned off, so the page changes through tab clicks
 * or the restored tab. The current page goes to the view model whenever a page is selected and
 * again on resume. A result listener on the parent fragment manager takes the contact details
 * screen's result. It checks the result's status and payload type and then hands the contact id
 * and number to the view model.
 */
package com.belrelix.second.phone.feature.contact.ui.choose

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.ContactDetailsResult
import com.belrelix.second.phone.core.ui.navigation.ContactResult
import com.belrelix.second.phone.feature.contact.ui.databinding.FragmentChooseContactBinding
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.BaseViewModelFragment
import unnamed.ChooseContactsTabViewModel
import unnamed.Injector
import unnamed.MessageTabsAdapter
import unnamed.NavIds
import unnamed.RESULT_CONTACT_DETAILS_SCREEN
import unnamed.ScreenKey
import unnamed.bundleStringEquals
import unnamed.configureWindow
import unnamed.sendResultCancel
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.viewModelCreate

class ChooseContactFragment : BaseViewModelFragment<ChooseContactsTabViewModel>(R.layout.fragment_choose_contact) {

    override val viewModel: ChooseContactsTabViewModel by viewModelCreate()
    override val navigator get() = binding
    private val binding by viewBinding(FragmentChooseContactBinding::bind)

    /**
     * Indexed by pager position in the tab mediator below, so this list needs an entry for every
     * adapter page or the title lookup goes out of bounds.
     */
    private val tabTitles = listOf(
        R.string.contacts_tab_from_app,
        R.string.contacts_tab_from_phone
    )

    override fun refresh() {
        configureWindow()
        sendResultCancel(key = NavIds.KEY_OPEN_CONTACT_CHOICE)
        super.refresh()
    }

    override fun initDependencies() {
        Injector.bindChooseContactTabScreen(this)
    }

    override fun initLaunchState() {
        Injector.initChooseContactTabLaunchState(this)
    }

    override fun bindData() {
        // Registered on the parent fragment manager with this fragment as lifecycle owner, so
        // results arrive only while it is at least started and the listener is dropped when it is
        // destroyed.
        val screenKey: ScreenKey<*> = RESULT_CONTACT_DETAILS_SCREEN
        parentFragmentManager.setFragmentResultListener(
            screenKey.key,
            this,
            ContactDetailsResultListener(screenKey, this)
        )
    }

    override fun setupCallbacks() {
        with(binding) {
            vTitleBar.setOnBackClickListener { sendResultCancel(key = NavIds.KEY_OPEN_CONTACT_CHOICE) }
            vpContacts.adapter = MessageTabsAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle
            )
            // Comes after the adapter assignment, because ViewPager2 has no pages to move to
            // before that.
            vpContacts.setCurrentItem(viewModel.stateStore.state.value.currentTab, false)
            (vpContacts.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            vpContacts.isUserInputEnabled = false
            TabLayoutMediator(
                tlContacts,
                vpContacts
            ) { tab, position -> tab.text = getString(tabTitles[position]) }.attach()

            // Reads tabCount after attach(), when the mediator has created the tabs; clicking the
            // already selected tab does nothing.
            for (index in 0 until tlContacts.tabCount) {
                tlContacts.getTabAt(index)?.let { tab ->
                    tab.view.setOnClickListener {
                        if (!tab.isSelected) {
                            vpContacts.currentItem = index
                        }
                    }
                }
            }

            // Each selected page, from a tab click or setCurrentItem, is reported to the view
            // model by index.
            vpContacts.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onTabChanged(position)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Registering the page callback does not report the page already showing, so resume
        // reports it directly.
        viewModel.onTabChanged(binding.vpContacts.currentItem)
    }

    class ContactDetailsResultListener(
        private val screenKey: ScreenKey<*>,
        private val fragment: ChooseContactFragment
    ) : FragmentResultListener {
        override fun onFragmentResult(key: String, bundle: Bundle) {
            // Any result that fails this status check is ignored.
            if (bundleStringEquals(key, "key_status", bundle, "result_ok")) {
                // The payload sits in a nested bundle that uses the same key as its parent; if the
                // nested bundle is missing, the result is skipped silently.
                bundle
                    .getBundle("key_data_bundle")
                    ?.let { resultBundle ->
                        val data = resultBundle["key_data_bundle"]
                        // A payload of any other type, including null, throws instead of being
                        // skipped.
                        if (data !is ContactDetailsResult) {
                            throw IllegalAccessException("Wrong data type! ${screenKey.key} $data")
                        }
                        // Only the contact id and number carry over into the choice.
                        fragment.viewModel.onContactChosen(
                            NavIds.KEY_OPEN_CONTACT_CHOICE,
                            ContactResult(data.contactId, data.number)
                        )
                    }
            }
        }
    }
}
