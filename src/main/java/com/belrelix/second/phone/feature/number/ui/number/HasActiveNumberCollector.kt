/*
 * Emits true downstream for each non-null string it receives and false for each null.
 */
package com.belrelix.second.phone.feature.number.ui.number

import kotlinx.coroutines.flow.FlowCollector

internal class HasActiveNumberCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
