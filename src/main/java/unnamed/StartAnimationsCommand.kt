/*
 * Data class carrying one url, exposed through the UrlHolder interface.
 */
package unnamed

data class  StartAnimationsCommand(
    override val url: String
) : UrlHolder
