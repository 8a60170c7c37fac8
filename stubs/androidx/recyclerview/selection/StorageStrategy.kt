// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries):
// only the members the app calls.
package androidx.recyclerview.selection

import android.os.Bundle

/** Writes a selection into a saved-state bundle and reads it back. */
abstract class StorageStrategy<K>(protected val type: Class<K>) {

    abstract fun asBundle(selection: Selection<K>): Bundle

    abstract fun asSelection(state: Bundle): Selection<K>?

    private class StringStorage : StorageStrategy<String>(String::class.java) {
        override fun asBundle(selection: Selection<String>): Bundle = Bundle().apply {
            putString(KEY_TYPE, type.name)
            putStringArrayList(KEY_VALUES, ArrayList(selection.keys))
        }

        override fun asSelection(state: Bundle): Selection<String>? {
            if (state.getString(KEY_TYPE) != type.name) return null
            val values = state.getStringArrayList(KEY_VALUES) ?: return null
            return Selection<String>().apply { keys.addAll(values) }
        }
    }

    companion object {
        private const val KEY_TYPE = "androidx.recyclerview.selection.type"
        private const val KEY_VALUES = "androidx.recyclerview.selection.values"

        @JvmStatic
        fun createStringStorage(): StorageStrategy<String> = StringStorage()
    }
}
