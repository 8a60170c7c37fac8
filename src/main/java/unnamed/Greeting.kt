/*
 * Greeting record with duration, optional number and path, and selection and playback flags.
 */
package unnamed

data class Greeting(
    val id: Long,
    val name: String,
    val uuid: String,
    val duration: Float,
    val numberId: Long? = null,
    val path: String? = null,
    val isSelected: Boolean = false,
    val isPlaying: Boolean = false,
)
