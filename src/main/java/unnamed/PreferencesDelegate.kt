/*
 * Opens the private shared preferences file on the first property read and caches it, so later
 * reads return the same instance.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The private shared preferences file [name], opened on first read and kept. */
class PreferencesDelegate(
    context: Context,
    private val name: String
) : ReadOnlyProperty<Any?, SharedPreferences?> {

    private val appContext = context.applicationContext ?: context
    /**
     * Null until the first read, then the cached file.
     */
    private var preferences: SharedPreferences? = null

    /**
     * thisRef and property are ignored, so every property delegating here gets the same file.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): SharedPreferences? =
        preferences ?: appContext.getSharedPreferences(name, Context.MODE_PRIVATE).also { preferences = it }
}
