/*
 * Command that carries only a URL, exposed through UrlHolder.
 */
package unnamed

data class InjectDataCommand(
    override val url: String,
) : UrlHolder
