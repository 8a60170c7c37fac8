package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment

/**
 * These hooks are final no-ops, so child screens cannot add their own dependency, launch-state or
 * back handling.
 */
abstract class MainChildFragment<V : BaseViewModel>(
    layoutId: Int
) : BaseViewModelFragment<V>(layoutId) {

    final override fun initDependencies() {}

    final override fun initLaunchState() {}

    final override fun registerBackCallback() {}

    override fun setupViews() {}

    /** The tabs' own hooks: their views are bound, then their state is observed, once per view. */
    open fun bindViews() {}
    open fun setupObservers() {}
    open fun observeState() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupObservers()
        observeState()
    }

    // Navigation is delegated to the nearest MainFragment ancestor.
    final override fun handleNavigation(routeEvent: NavEvent.RouteEvent) {
        // The walk starts at this fragment. With no MainFragment ancestor, the event is dropped.
        var fragment: Fragment? = this
        while (fragment != null && fragment !is MainFragment) {
            fragment = fragment.parentFragment
        }
        (fragment as? MainFragment)?.handleNavigation(routeEvent)
    }
}
