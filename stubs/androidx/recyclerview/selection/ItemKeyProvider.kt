// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries):
// only the members the app calls.
package androidx.recyclerview.selection

/** Maps between an item's selection key and its adapter position. */
abstract class ItemKeyProvider<K>(scope: Int) {

    abstract fun getKey(position: Int): K?

    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
    }
}
