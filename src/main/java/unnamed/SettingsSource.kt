/*
 * Contract that exposes a Boolean stream next to one non-suspending preference write and two
 * suspend operations with untyped results.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface SettingsSource {
    val new: Flow<Boolean>
    fun updatePreferences(key: String, value: String): Unit?
    suspend fun setEnabled(enabled: Boolean): Any?
    suspend fun syncPermissions(): Any?
}
