/*
 * Gives a ViewPager two fixed pages. Position 0 is all calls and any other position is missed
 * calls, both for the fragment and for the title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
 * only the visible tab.
 */
package com.belrelix.second.phone.secondphone.recents

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.recents.full.RecentFullFragment
import com.belrelix.second.phone.secondphone.recents.missed.RecentsMissedFragment

/** The two tabs of the recents screen: all calls, then missed calls. */
class RecentsMainPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * FragmentPagerAdapter calls this only when no fragment is kept for the page, so each call
     * returns a new instance.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) RecentFullFragment() else RecentsMissedFragment()

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.recents_tab_all_calls else R.string.recents_tab_missed_calls)
}
