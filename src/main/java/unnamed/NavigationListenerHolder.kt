/*
 * Keeps the bottom bar's checked item in step with the tab controller. It holds the bar only
 * weakly, so a destroyed view is not kept alive by the controller.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Checks the bottom navigation item of each destination reached; once the view is gone it
 * removes itself from the controller.
 */
class NavigationListenerHolder(
    private val viewReference: WeakReference<NavigationBarView>,
    private val tabState: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewReference.get()
        // Once the bar is collected, the listener unregisters itself on the next destination
        // change and does nothing more.
        if (view == null) {
            tabState.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            // hierarchy runs from the destination up through its parent graphs. An item whose id
            // is a nested graph is therefore checked for any screen inside that graph.
            if (destination.hierarchy.any { it.id == item.itemId }) {
                item.isChecked = true
            }
        }
    }
}
