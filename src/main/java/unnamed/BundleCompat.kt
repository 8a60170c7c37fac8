package unnamed

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/** The serializable value under [key], read with the typed call where the platform has it. */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
