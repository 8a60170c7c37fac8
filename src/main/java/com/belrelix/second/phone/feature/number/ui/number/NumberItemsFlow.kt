/*
 * Adapts a flow of phone numbers into a flow of display items. Each collection starts a new
 * collection of the upstream flow wrapped in a fresh NumberItemsCollector, and this class keeps no
 * state between collections.
 */
package com.belrelix.second.phone.feature.number.ui.number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PhoneNumber

internal class NumberItemsFlow(
    private val phoneNumbers: Flow<List<PhoneNumber>>,
    private val viewModel: SelectNumberViewModel
) : Flow<List<NumberItem>> {

    override suspend fun collect(collector: FlowCollector<List<NumberItem>>) {
        phoneNumbers.collect(
            NumberItemsCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
