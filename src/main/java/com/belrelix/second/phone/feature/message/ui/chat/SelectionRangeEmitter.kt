/*
 * Turns an inclusive index range over the chat list into deletion of the message rows it covers.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import kotlinx.coroutines.flow.FlowCollector

class SelectionRangeEmitter(
    private val viewModel: ChatViewModel
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        value.let { (rangeStart, rangeEnd) ->
            (viewModel.contactsStateFlow.value).run {
                // Negative bounds or an end past the list drop the range, and a start above the
                // end gives an empty slice. Example: (2, 4) deletes any messages among rows 2 to
                // 4, skipping date and summary rows.
                if (rangeStart >= 0
                    && rangeEnd >= 0
                    && rangeEnd < size
                ) {
                    slice(rangeStart..rangeEnd)
                        .filterIsInstance<ChatItem.MessageItem>()
                        .map { it.id }
                        .apply {
                            viewModel.draftStorage.deleteMessages(this)
                        }
                }
            }
        }
    }
}
