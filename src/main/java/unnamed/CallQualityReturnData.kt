/*
 * Carries whether a call was inbound and the rating it received.
 */
package unnamed

import java.io.Serializable

data class CallQualityReturnData(
    val isInbound: Boolean,
    val rating: Int
) : Serializable
