package unnamed

import java.io.Serializable

interface SerializableSource {

    /**
     * May suspend; the device's push token, or why it could not be had.
     */
    suspend fun fetch(): Result<String>
}
