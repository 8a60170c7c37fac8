/*
 * An optional empty-state banner plus a pro icon flag; both default to off.
 */
package unnamed

data class HomeTabNumbersEmptyState(
    val emptyState: BannerState? = null,
    val isProIconEnabled: Boolean = false,
)
