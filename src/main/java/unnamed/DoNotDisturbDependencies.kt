package unnamed

import com.belrelix.second.phone.feature.dontdisturb.ui.DoNotDisturbFragment

/** Creates the screen's view model with the fragment, so its schedule flows start at once. */
fun DoNotDisturbFragment.createDoNotDisturbDependencies() {
    viewModel
}

/** Each start of the screen reads the schedule from the server again. */
fun DoNotDisturbFragment.loadDoNotDisturbDependencies() {
    viewModel.fetchSchedule()
}
