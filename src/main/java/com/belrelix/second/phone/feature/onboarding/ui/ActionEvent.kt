package com.belrelix.second.phone.feature.onboarding.ui

/** What the onboarding pager's action button sends to its view model. */
sealed class ActionEvent {
    /** The action button was tapped. */
    data object Click : ActionEvent()
}
