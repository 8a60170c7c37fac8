/*
 * Suspends until Unit is emitted into the view model's events.
 */
package com.belrelix.second.phone.feature.debug.ui

suspend fun OnButtonClickEmit(viewModel: DebugViewModel) {
    viewModel.events.emit(Unit)
}
