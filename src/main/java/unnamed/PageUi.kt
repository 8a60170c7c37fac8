/*
 * Resource IDs for one page's image, title, message and optional subtitle.
 */
package unnamed

data class PageUi(
    val imageRes: Int,
    val subtitleRes: Int?,
    val titleRes: Int,
    val messageRes: Int
)
