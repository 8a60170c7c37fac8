package unnamed

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import com.google.android.material.navigation.NavigationBarView

/** Records the picked tab in the main view model, then opens its destination. */
class ItemSelectedListener(private val fragment: MainFragment) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        fragment.viewModel.selectTab(item.itemId)
        return NavigationUI.onNavDestinationSelected(item, NavigationTabStateProvider(fragment).invoke())
    }
}
