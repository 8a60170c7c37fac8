/*
 * Keeps the signed-in user's id in shared preferences. authorize takes the "user" claim from a JWT
 * and saves it, logout removes it, and userId reads it back. Each of these does nothing, or gives
 * null, when the preferences are null.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.auth0.android.jwt.JWT

class UserIdStorage(context: Context) : UserIdRepository {

    private val preferences: SharedPreferences? by PreferencesDelegate(context, name = "user_id_preferences")

    override suspend fun authorize(token: String) {
        // A token without a numeric user claim leaves the stored id unchanged.
        val userId = JWT(token).getClaim("user").asLong() ?: return
        preferences?.edit {
            putLong(KEY_USER_ID, userId)
        }
    }

    override suspend fun logout() {
        preferences?.edit {
            remove(KEY_USER_ID)
        }
    }

    override val userId: Long? get() {
        // -1 marks that no id is stored
        return preferences?.getLong(KEY_USER_ID, -1)?.takeIf { it != -1L }
    }

    private companion object {
        const val KEY_USER_ID = "key_user_id"
    }
}
