/*
 * Turns each emitted batch of phone numbers into the sectioned list of rows for the selection
 * screen. Numbers that require an address go under a verification header, and the rest go under a
 * basic header. The view model's addNumberItems fills each section, and the finished list is
 * emitted downstream once per batch.
 */
package com.belrelix.second.phone.feature.number.ui.number

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.UiText
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PhoneNumber

internal class NumberItemsCollector(
    private val downstream: FlowCollector<List<NumberItem>>,
    private val viewModel: SelectNumberViewModel
) : FlowCollector<List<PhoneNumber>> {

    override suspend fun emit(value: List<PhoneNumber>) {
        val items = buildList<NumberItem> {
            // An empty batch emits an empty list with no headers at all.
            if (value.isEmpty()) return@buildList
            // The first list holds numbers that don't need an address. For example, five numbers
            // with four needing an address give three verification rows and one basic row. A
            // section that ends up empty still gets its header, followed by an Empty marker.
            val (available, verification) = value.partition { phoneNumber -> !phoneNumber.isAddressRequired }
            add(
                element = NumberItem.Header(
                    title = UiText.Resource(R.string.number_selection_title_verification)
                )
            )
            // At most three numbers that need an address are shown.
            viewModel.addNumberItems(this@buildList, verification.take(3))
            add(
                element = NumberItem.Header(
                    title = UiText.Resource(R.string.number_selection_title_basic)
                )
            )
            viewModel.addNumberItems(this@buildList, available)
        }
        downstream.emit(items)
    }
}
