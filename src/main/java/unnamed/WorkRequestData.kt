/*
 * Pairs a WorkManager Data payload with a string tag.
 */
package unnamed

internal class WorkRequestData(
    val data: androidx.work.Data,
    val tag: String,
)
