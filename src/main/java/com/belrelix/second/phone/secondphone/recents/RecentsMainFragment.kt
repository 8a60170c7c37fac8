/*
 * Shows recents in a tab layout linked to a view pager, with a bottom balance view driven by its
 * own fragment-scoped view model. The recents view model is taken from the host activity, so other
 * fragments there share its state, and its load starts in onActivityCreated. Arguments from args
 * can ask for the tab at index 1 to be selected after the pager is laid out. Each resume resets
 * missed state on the activity-scoped navigation view model.
 */
package com.belrelix.second.phone.secondphone.recents

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel
import com.belrelix.second.phone.secondphone.databinding.FragmentRecentsMainBinding
import com.belrelix.second.phone.secondphone.navigation.NavigationDrawerViewModel

class RecentsMainFragment : BaseFragment() {
    companion object {
        const val ARG_OPEN_MISSED = "arg_open_missed"
        fun getInstance() = RecentsMainFragment()
        /**
         * With no arguments or openMissed false, the pager stays on its first tab.
         */
        fun args(openMissed: Boolean = false) = Bundle().apply { putBoolean(ARG_OPEN_MISSED, openMissed) }
    }

    lateinit var recentMainViewModel: RecentsMainViewModel
    private lateinit var viewDataBinding: FragmentRecentsMainBinding
    private val navigationViewModel: NavigationDrawerViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Taken in onAttach so it is ready before onActivityCreated calls loadData; an unattached
        // fragment throws here.
        recentMainViewModel = ViewModelProvider(this.activity ?: throw IllegalStateException("Wrong activity"))
            .get(RecentsMainViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already run, so viewDataBinding is initialized by now.
        viewDataBinding.balanceView.setBottomBalanceViewModel(viewLifecycleOwner, ViewModelProvider(this).get(BottomBalanceViewModel::class.java))
    }
    /**
     * True only when arguments exist, contain the key and hold true.
     */
    private fun needOpenMissed() = arguments != null
        && requireArguments().containsKey(ARG_OPEN_MISSED)
        && requireArguments().getBoolean(ARG_OPEN_MISSED)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recentMainViewModel.loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recents_main, container, false)
        viewDataBinding = FragmentRecentsMainBinding.bind(view)
        viewDataBinding.lifecycleOwner = this
        retainInstance = false
        viewDataBinding.recentsViewPager.adapter =
            RecentsMainPagerAdapter(requireContext(), childFragmentManager)
        viewDataBinding.recentsTabLayout.setupWithViewPager(viewDataBinding.recentsViewPager)

        if (needOpenMissed()) {
            // Switch to the second tab once the pager has been laid out
            Handler().post {
                // The safe call skips selection when the pager has fewer than two pages.
                viewDataBinding.recentsTabLayout.getTabAt(1)?.select()
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning here clears the missed state
        // again.
        navigationViewModel.resetMissed()
    }
}
