/*
 * Holds one shared client settings value with empty entries everywhere.
 */
package unnamed

object DefaultSettings2 {
    val DEFAULT_CLIENT = ClientSettings(
        EmptyEntries,
        EmptyEntries,
        EmptyEntries,
        EmptyEntries,
        EmptyEntries,
        false,
    )
}
