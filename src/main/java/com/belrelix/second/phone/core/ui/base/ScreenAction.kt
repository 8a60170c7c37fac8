package com.belrelix.second.phone.core.ui.base

/** An action that a screen's view model carries out on its own behalf. */
sealed interface ScreenAction {
    enum class Kind : ScreenAction { DEFAULT }
}

/** A screen's default action is to leave it, as the back button does. */
internal fun performDefaultAction(viewModel: BaseViewModel, action: ScreenAction) {
    when (action) {
        ScreenAction.Kind.DEFAULT -> viewModel.onBackPressed()
    }
}
