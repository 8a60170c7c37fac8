/*
 * Holds visibility switches and links to parent, fallback and secondaryFallback flags; both
 * fallbacks default to parent.
 */
package unnamed

/**
 * Флаги видимости.
 * [fallback] и [secondaryFallback] по умолчанию равны [parent].
 */
class VisibilityFlags(
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val allowGroup: Boolean = false,
    val allowSilent: Boolean = false,
    val allowAll: Boolean = false,
    val parent: VisibilityFlags? = null,
    val inherited: Boolean = true,
    val fallback: VisibilityFlags? = parent,
    val secondaryFallback: VisibilityFlags? = parent,
    val deferred: Boolean = false
) {
    companion object {
        /**
         * All switches are off, yet its parent uses the constructor defaults (enabled, visible),
         * and both fallbacks share that parent.
         */
        @JvmField
        val DEFAULT = VisibilityFlags(
            enabled = false,
            visible = false,
            allowGroup = false,
            allowSilent = false,
            allowAll = false,
            parent = VisibilityFlags()
        )
    }
}
