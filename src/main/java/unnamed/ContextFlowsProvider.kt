/*
 * Exposes three cold flows, each built once from a block wrapping a handler that holds this
 * provider, so every collection reruns that block while the observe methods return the same flow
 * instances.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ContextFlowsProvider(val context: Context) :
    ContextFlows {

    /**
     * The field is read at call time; the fields are set during construction, so the observe
     * methods are only useful after the constructor finishes.
     */
    override fun observeThird(): Flow<Any?> = thirdFlow

    override fun observeSecond(): Flow<Any?> = secondFlow

    override fun observeFirst(): Flow<Any?> = firstFlow

    val firstFlow: Flow<Any?> = flow(
        ContextFlowBlock(FirstFlowHandler(this, 1), null)
    )

    val secondFlow: Flow<Any?> = flow(
        ContextFlowBlock(SecondFlowHandler(this), null)
    )

    val thirdFlow: Flow<Any?> = flow(
        ContextFlowBlock(ThirdFlowHandler(this, 1), null)
    )

}
