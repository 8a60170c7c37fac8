package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment

/** While the main screen is started, keeps its view model's selected tab on the tab shown. */
class LinkHandler(private val fragment: MainFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        fragment.viewModel.selectTab(destination.id)
    }
}
