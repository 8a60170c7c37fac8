/*
 * When invoked, builds a message saying a collection must not be empty, listing the set's items
 * joined with ", ".
 */
package unnamed

import java.util.LinkedHashSet

class EmptyTypesMessage(val typesSet: LinkedHashSet<*>) : () -> String {
    override fun invoke(): String = "This collections cannot be empty! input types: ${typesSet.joinToString()}"
}
