/*
 * Feeds ViewPager2 two fixed tabs: CallsFragment at position 0 and ContactsFragment at 1.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Keep this in step with createFragment, which throws for any position outside 0 and 1.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CallsFragment()
            1 -> ContactsFragment()
            else -> error("Unknown tab position")
        }
    }
}
