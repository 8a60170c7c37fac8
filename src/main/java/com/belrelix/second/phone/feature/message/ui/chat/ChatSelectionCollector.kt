/*
 * Forwards only the last range of each burst, after 300 ms without a new one, to
 * SelectionRangeEmitter.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import kotlinx.coroutines.flow.debounce

suspend fun ChatSelectionCollector(viewModel: ChatViewModel) {
    viewModel.sendEvents
        .debounce(300)
        .collect(SelectionRangeEmitter(viewModel))
}
