/*
 * Wraps an AppContext in one object and exposes it as a read-only property.
 */
package unnamed

class ComponentHolder(
    val context: AppContext,
)
