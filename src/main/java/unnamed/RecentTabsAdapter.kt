package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.os.bundleOf

/**
 * The pages of the recents tab, at the positions of [RecentTab]: all calls, then missed calls (the
 * same page over the same call log, showing the missed calls only).
 */
class RecentTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = RecentTab.entries.size

    override fun createFragment(position: Int): Fragment = when (RecentTab.entries[position]) {
        RecentTab.All -> RecentCallsFragment()
        RecentTab.Missed -> RecentCallsFragment().apply { arguments = bundleOf(MISSED_ONLY to true) }
    }
}
