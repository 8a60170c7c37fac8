/*
 * Source exposing an optional item, an untyped item list and optional details.
 */
package unnamed

import java.util.ArrayList

interface ProfileSource : BaseSource {
    fun item(): SourceItem?

    fun items(): ArrayList<*>

    fun details(): SourceDetails?
}
