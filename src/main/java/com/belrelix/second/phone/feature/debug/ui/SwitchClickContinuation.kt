package com.belrelix.second.phone.feature.debug.ui

suspend fun SwitchClickContinuation(
    event: DebugItem.ToggleDebugItem,
    viewModel: DebugViewModel,
    isChecked: Boolean
) {
    // Switch items are dispatched by the ordinal of their type
    when (event.type.ordinal) {
        // Ordinals 11–22, 26, 28 and above 31 have no setter, so those switches do nothing. Setters
        // follow the DebugToggle order; 23 is USER_BLOCKED. Reordering or inserting enum
        // entries silently routes switches to different setters.
        0 -> with(viewModel.appState) { setAlwaysShowOldUserGreetingDialog(isChecked) }
        1 -> with(viewModel.appState) { setAlwaysShowOnboarding(isChecked) }
        2 -> with(viewModel.appState) { setAlwaysShowReview(isChecked) }
        3 -> with(viewModel.appState) { setAlwaysShowTutorial(isChecked) }
        4 -> with(viewModel.appState) { setShowSpecialOffer(isChecked) }
        5 -> with(viewModel.appState) { setShowTrial(isChecked) }
        6 -> with(viewModel.appState) { setShowLocked(isChecked) }
        7 -> with(viewModel.appState) { setShowReferral(isChecked) }
        8 -> with(viewModel.appState) { setShowWidgets(isChecked) }
        9 -> with(viewModel.appState) { setShowAiNotesPromo(isChecked) }
        10 -> with(viewModel.appState) { setShowThirdNumber(isChecked) }
        23 -> with(viewModel.appState) { setUserBlocked(isChecked) }
        24 -> with(viewModel.appState) { setUserReblocked(isChecked) }
        25 -> with(viewModel.appState) { setAppIntegrityCheckEnabled(isChecked) }
        27 -> with(viewModel.appState) { setAlwaysShowRecaptcha(isChecked) }
        29 -> with(viewModel.appState) { setDisableAds(isChecked) }
        30 -> with(viewModel.appState) { setCreditsZero(isChecked) }
        31 -> with(viewModel.appState) { setUserPro(isChecked) }
        else -> {}
    }
}
