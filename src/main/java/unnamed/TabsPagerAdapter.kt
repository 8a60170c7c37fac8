package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class TabsPagerAdapter(
    fm: FragmentManager,
    lifecycle: PagerLifecycle,
) : FragmentTransitionHelper(fm, lifecycle) {
    /**
     * Must match the positions handled in createFragment.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is calls and 1 is contacts; any other throws IllegalStateException.
        return when (position) {
            0 -> CallsFragment()
            1 -> ContactsFragment()
            else -> error("Unknown tab position")
        }
    }
}
