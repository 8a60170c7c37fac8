/*
 * Holds a parse owner's nesting depth, gathered entries and items, and the pending name and value.
 */
package unnamed

class ParseState(val owner: ParseOwner) {
    var depth = 0
    val entries = LinkedHashMap<Any, Any>()
    val items = ArrayList<Any>()

    var currentName: String? = null
    var currentValue: String? = null
}
