package com.belrelix.second.phone.feature.debug.ui

import unnamed.InputType

suspend fun TextSubmitContinuation(action: DebugItem.InputItem, viewModel: DebugViewModel, input: String) {
    // Only the old-user greeting input is applied; other input types are ignored.
    when (action.type) {
        InputType.ALWAYS_SHOW_OLD_USER_GREETING_DIALOG -> viewModel.appState.updateOldUserGreetingDialog(input)
        else -> {}
    }
}
