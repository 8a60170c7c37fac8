/*
 * Content is either a text string or an image given by path.
 */
package unnamed

sealed interface ContentPart {
    data class Text(val text: String) : ContentPart
    data class Image(val path: String) : ContentPart
}
