/*
 * An rf1 whose init rejects an empty type with IllegalArgumentException.
 */
package unnamed

import android.os.Bundle

open class TypedBundle(
    type: String,
    eventData: Bundle
) : rf1(type, eventData) {

    init {
        require(type.isNotEmpty()) { "type should not be empty" }
    }
}
