/*
 * Supplies the two pages of a ViewPager2: app contacts at position 0 and phone contacts at
 * position 1.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageTabsAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(i: Int): Fragment {
        return when (i) {
            0 -> ChooseAppContactsFragment()
            1 -> ChoosePhoneContactsFragment()
            else -> {
                CoroutineErrors.fail("Unknown tab position")
            }
        }
    }
}
