/*
 * Passes each selected tab's position to the time picker's sliding indicator; a null tab, unselect
 * and reselect do nothing.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val tabHost: TimePickerDialogFragment) :
  TabLayout.OnTabSelectedListener {
  override fun onTabSelected(tab: TabLayout.Tab?) {
    if (tab != null) {
      val position = tab.position
      tabHost.showSlidingIndicator(position)
    }
  }
  
  override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
  
  override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
