package com.belrelix.second.phone.feature.debug.ui

suspend fun SwitchClickContinuation(
    event: DebugItem.ToggleDebugItem,
    viewModel: DebugViewModel,
    isChecked: Boolean
) {
    // Switch items are dispatched by the ordinal of their type
    when (event.type.ordinal) {
        // Ordinals 11–22, 26, 28 and above 31 have no setter, so those switches do nothing. Setter
        // numbers do not follow ordinals; 23 maps to setOption12. Reordering or inserting enum
        // entries silently routes switches to different setters.
        0 -> with(viewModel.appState) { setOption1(isChecked) }
        1 -> with(viewModel.appState) { setOption2(isChecked) }
        2 -> with(viewModel.appState) { setOption3(isChecked) }
        3 -> with(viewModel.appState) { setOption4(isChecked) }
        4 -> with(viewModel.appState) { setOption5(isChecked) }
        5 -> with(viewModel.appState) { setOption6(isChecked) }
        6 -> with(viewModel.appState) { setOption7(isChecked) }
        7 -> with(viewModel.appState) { setOption8(isChecked) }
        8 -> with(viewModel.appState) { setOption9(isChecked) }
        9 -> with(viewModel.appState) { setOption10(isChecked) }
        10 -> with(viewModel.appState) { setOption11(isChecked) }
        23 -> with(viewModel.appState) { setOption12(isChecked) }
        24 -> with(viewModel.appState) { setOption13(isChecked) }
        25 -> with(viewModel.appState) { setOption14(isChecked) }
        27 -> with(viewModel.appState) { setOption15(isChecked) }
        29 -> with(viewModel.appState) { setOption16(isChecked) }
        30 -> with(viewModel.appState) { setOption17(isChecked) }
        31 -> with(viewModel.appState) { setOption18(isChecked) }
        else -> {}
    }
}
