package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrelix.second.phone.secondphone.recents.missed.RecentsMissedFragment

/**
 * The pages of the recents tab, at the positions of [RecentTab]: all calls, then missed calls (the
 * missed calls page is the recents screen's RecentsMissedFragment).
 */
class RecentTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = RecentTab.entries.size

    override fun createFragment(position: Int): Fragment = when (RecentTab.entries[position]) {
        RecentTab.All -> RecentCallsFragment()
        RecentTab.Missed -> RecentsMissedFragment()
    }
}
