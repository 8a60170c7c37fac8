/*
 * Presents the saved active-index property as a Boolean flow by collecting it through
 * HasActiveNumberCollector, so each saved value arrives as whether it is non-null.
 */
package com.belrelix.second.phone.feature.number.ui.number

import unnamed.SavedStateProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasActiveNumberFlow(
    private val upstream: SavedStateProperty<String?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasActiveNumberCollector(collector))
    }
}
