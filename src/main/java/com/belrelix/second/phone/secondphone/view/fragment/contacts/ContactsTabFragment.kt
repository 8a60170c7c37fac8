/*
 * Hosts a two-tab contacts screen with a title bar, an add-contact button leading to the edit
 * screen, and a ViewPager2 switched only through its TabLayout. Every selected page index goes to
 * the tab view model, from the pager callback and again on resume, and its tabState picks the page
 * shown when the view is rebuilt.
 */
package com.belrelix.second.phone.secondphone.view.fragment.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.databinding.FragmentTabContactsBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ContactsTabProvider
import unnamed.ContactsTabViewModel
import unnamed.ContactsTitleCallback
import unnamed.CountryRegionEvent
import unnamed.MainChildFragment
import unnamed.TabsPagerAdapter
import unnamed.TitleViewModel
import unnamed.bind

internal class ContactsTabFragment :
    MainChildFragment<ContactsTabViewModel>(R.layout.fragment_tab_contacts) {
    private val contactsViewModel: TitleViewModel by viewModel(parameters = ContactsTabProvider())
    private val tabViewModel: ContactsTabViewModel by viewModel()
    private val binding: FragmentTabContactsBinding by viewBinding(FragmentTabContactsBinding::bind)
    /**
     * Indexed by page position, so the adapter must report at most two pages or the title lookup
     * throws.
     */
    private val tabTitleIds = listOf(R.string.contacts_tab_from_app, R.string.contacts_tab_from_phone)

    override fun setupCallbacks() {
        with(binding) {
            btnAddContact.setOnClickListener {
                navigateTo(ContactsFragmentDirections.actionContactsTabFragmentToEditContactFragment())
            }
            // Title bar
            vTitleBar.bind(
                viewLifecycleOwner,
                contactsViewModel,
                CountryRegionEvent.Screen.CONTACTS,
                ContactsTitleCallback(this@ContactsTabFragment)
            )
            // Pager
            vpContacts.apply {
                adapter = TabsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
                // Needs the adapter set first, since ViewPager2 ignores setCurrentItem without
                // one; it also precedes the page callback registration, so this restore reaches
                // the view model only through onResume.
                setCurrentItem(viewModel.tabState.value.position, false)
                (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                // Swiping is off, so only the tab clicks below change pages.
                isUserInputEnabled = false
            }
            // Tabs
            TabLayoutMediator(tlContacts, vpContacts) { tab, position ->
                tab.setText(tabTitleIds[position])
            }.attach()
            // Switch pages without the smooth scroll when a tab is clicked
            for (index in 0 until tlContacts.tabCount) {
                // This loop must follow attach(), which creates the tabs; before it tabCount is 0.
                val tab = tlContacts.getTabAt(index)
                if (tab != null) {
                    // This listener replaces the tab's default click handling, hence the explicit
                    // select(); the mediator then calls setCurrentItem with the same index, which
                    // ViewPager2 skips because the pager is already there.
                    tab.view.setOnClickListener {
                        vpContacts.setCurrentItem(index, false)
                        tab.select()
                    }
                }
            }
            // Handle viewPager selected tab
            vpContacts.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.onPageSelected(position)
                }
            })
        }
    }

    override val viewModel: ContactsTabViewModel get() = tabViewModel

    override val navigator get() = binding

    override fun onResume() {
        super.onResume()
        viewModel.onPageSelected(binding.vpContacts.currentItem)
    }
}
