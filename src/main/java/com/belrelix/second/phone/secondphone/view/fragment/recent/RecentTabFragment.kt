/*
 * Shows the recent-calls tab: a title bar with a filter, a ViewPager2 of two pages joined to a
 * TabLayout, and a new-call button. The binding is built through BindingFactory. initViews wires
 * the pager, the tabs and the listeners, and setupCallbacks sets up the permission behaviors
 * before it starts the data coroutine. The selected tab is kept in RecentTabViewModel. The pager
 * opens at the stored tab and reports every page change back. onResume sends the current page
 * again and re-reads the record-audio grant. Both permission launchers are registered as property
 * initializers, because registerForActivityResult must be called while the fragment is being
 * created.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelix.second.phone.R
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CallsFilterListener
import unnamed.DeleteConfirmationTarget
import unnamed.FreeNumberViewModel
import unnamed.StateViewModel
import unnamed.deleteCall
import unnamed.initNotificationsPermission
import unnamed.CountryRegionEvent
import unnamed.FragmentTabRecentCallsBinding
import unnamed.viewHolder
import unnamed.MainChildFragment
import unnamed.NewCallClickListener
import unnamed.NotificationsPermissionBehavior
import unnamed.NotificationsPermissionViewModel
import unnamed.PermissionResultCallback
import unnamed.PermissionViewModel
import unnamed.PreferencesStore
import unnamed.RecentTabViewModel
import unnamed.RecentTabsAdapter
import unnamed.RecordAudioPermissionBehavior
import unnamed.SecondPermissionResultCallback
import unnamed.SetupDataCoroutine
import unnamed.SharedViewModel
import unnamed.TabClickListener
import unnamed.TabConfigurator
import unnamed.TitleViewModel
import unnamed.ViewBindingCallbacks
import unnamed.bindFilter
import unnamed.hasPermission
import unnamed.launchInViewLifecycle

class RecentTabFragment : MainChildFragment<RecentTabViewModel>(R.layout.fragment_tab_recent_calls),
    RecordAudioPermissionBehavior, NotificationsPermissionBehavior, DeleteConfirmationTarget {

    override val viewModel: RecentTabViewModel by viewModel()

    /**
     * parametersOf() with no arguments gives Koin an empty parameter list for this ViewModel.
     */
    private val filterViewModel: TitleViewModel by viewModel { parametersOf() }

    private val preferences by inject<PreferencesStore>()
    /**
     * activityViewModel scopes these instances to the host activity, so they are shared with its
     * other fragments and outlive this fragment's view.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /** The free number dialog's answers (the dialog the recents tab opens before a call). */
    val freeNumberViewModel: FreeNumberViewModel by activityViewModel()
    val binding: FragmentTabRecentCallsBinding by viewHolder(
        BindingFactory(1),
        ViewBindingCallbacks.EMPTY
    )

    /**
     * Two titles, in order: all calls first, then missed calls.
     */
    val tabTitles = listOf(
        R.string.recents_tab_all_calls,
        R.string.recents_tab_missed_calls,
    )

    override val navigator get() = binding

    override val permissionViewModel: PermissionViewModel by viewModel()
    override val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    override fun initViews() {
        with(binding) {
            vTitleBar.bindFilter(
                viewLifecycleOwner, filterViewModel, CountryRegionEvent.Screen.RECENTS,
                CallsFilterListener(this@RecentTabFragment)
            )

            vpRecents.run {
                adapter = RecentTabsAdapter(
                    fragmentManager = childFragmentManager,
                    viewLifecycleOwner.lifecycle,
                )
                // smoothScroll false jumps straight to the stored tab with no animation, so a
                // recreated view opens on the page that was selected before.
                setCurrentItem(viewModel.selectedTabFlow.value.tab, false)
                (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                // With swiping turned off, pages change only through tab clicks or through code.
                isUserInputEnabled = false
            }
            // The tabs exist only after attach(), so this must run before the loop below reads
            // tabCount.
            TabLayoutMediator(tlRecents, vpRecents, TabConfigurator(this@RecentTabFragment)).attach()

            val tabCount = tlRecents.tabCount
            for (i in 0 until tabCount) {
                val tab = tlRecents.getTabAt(i)
                if (tab != null) {
                    // Each listener is given the tab's index, so a click can be matched to its
                    // pager position.
                    tab.view.setOnClickListener(TabClickListener(this, i, tab))
                }
            }

            vpRecents.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Every page change is sent to the ViewModel, which keeps the stored tab
                        // in step with the pager.
                        viewModel.onPageSelected(position)
                    }
                }
            )
            btnNewCall.setOnClickListener(NewCallClickListener(this@RecentTabFragment))
        }
    }

    override fun setupCallbacks() {
        initRecordAudioPermission(this)
        initNotificationsPermission(this)
        launchInViewLifecycle(SetupDataCoroutine(this, null))
    }

    override fun onResume() {
        super.onResume()
        // The grant is checked again on every resume, because it can be changed in system settings
        // while the fragment is away.
        permissionViewModel.setPermissionGranted(
            requireContext().hasPermission(Manifest.permission.RECORD_AUDIO)
        )
        // A page already selected gets no new onPageSelected call on resume, so the current page
        // is sent here by hand.
        viewModel.onPageSelected(binding.vpRecents.currentItem)
    }

    val notificationsPermissionViewModel: NotificationsPermissionViewModel by viewModel()

    private val notificationsStateViewModel: StateViewModel by viewModel()

    override fun getPermissionStateViewModel(): StateViewModel = notificationsStateViewModel

    /** The delete alert of a call picked in this tab was confirmed. */
    override fun onDeleteConfirmed() = viewModel.deleteCall()

    /**
     * A second launcher with its own callback keeps the results of this request apart from those
     * of permissionLauncher.
     */
    private val secondPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), SecondPermissionResultCallback(this))
    override fun getPermissionRequester() = secondPermissionLauncher
}
