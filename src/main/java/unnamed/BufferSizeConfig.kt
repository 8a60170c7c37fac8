/*
 * Reads the pool byte limit once from a system property.
 */
package unnamed

object BufferSizeConfig {
    /**
     * A missing or non-numeric value, or any error while reading the property, gives 2 MiB
     * (2097152 bytes).
     */
    val maxPoolBytes: Int = try {
        System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull() ?: 2 * 1024 * 1024
    } catch (e: Throwable) {
        2 * 1024 * 1024
    }
}
