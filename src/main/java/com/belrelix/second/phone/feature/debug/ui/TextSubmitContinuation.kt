package com.belrelix.second.phone.feature.debug.ui

import unnamed.InputType

suspend fun TextSubmitContinuation(action: DebugItem.InputItem, viewModel: DebugViewModel, input: String) {
    // The one text input of the debug screen sets the SN config URL.
    when (action.type) {
        InputType.ALWAYS_SHOW_OLD_USER_GREETING_DIALOG -> viewModel.appState.setSnConfigUrl(input)
        else -> {}
    }
}
