/*
 * Declares a store that reads a Long by key, possibly null, and accepts a change listener.
 */
package unnamed

interface LongPreferenceStore {
    fun getLong(key: String): Long?
    fun setListener(listener: PreferenceListener)
}
