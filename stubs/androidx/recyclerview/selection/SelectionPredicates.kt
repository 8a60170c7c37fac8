// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries):
// only the members the app calls.
package androidx.recyclerview.selection

/** Ready-made selection predicates. */
object SelectionPredicates {

    @JvmStatic
    fun <K> createSelectAnything(): SelectionTracker.SelectionPredicate<K> =
        object : SelectionTracker.SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean) = true
            override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true
            override fun canSelectMultiple() = true
        }
}
