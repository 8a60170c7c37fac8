/*
 * Anything that exposes a single url string.
 */
package unnamed

interface UrlHolder {
    val url: String
}
