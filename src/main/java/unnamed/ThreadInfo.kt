/*
 * Declares the properties implementers expose. Only payload may be null.
 */
package unnamed

import java.util.ArrayList

interface ThreadInfo : MessageFlowSource {
    val payload: ThreadPayload?
    val participants: ArrayList<Participant>
    val title: String
    val subtitle: String
    val isActive: Boolean
}
