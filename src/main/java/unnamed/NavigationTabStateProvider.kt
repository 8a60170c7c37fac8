/*
 * Gives the main screen's inner tab NavController, plus a short name for adding destination
 * listeners to it.
 */
package unnamed

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment

/** The main screen's tab navigation: the controller of its local fragments container. */
class NavigationTabStateProvider(private val fragment: MainFragment) : () -> NavController {
    /**
     * The cast throws if the container holds no fragment or a fragment that is not a
     * NavHostFragment. Call this only once that host has been added.
     */
    override fun invoke(): NavController =
        (fragment.childFragmentManager.findFragmentById(R.id.localFragmentsContainer) as NavHostFragment).navController
}

fun NavController.addListener(listener: NavController.OnDestinationChangedListener) =
    addOnDestinationChangedListener(listener)
