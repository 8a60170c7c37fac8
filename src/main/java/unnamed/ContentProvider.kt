/*
 * An Element variant that exposes a KotlinType through getContent.
 */
package unnamed

interface ContentProvider : Element {
    fun getContent(): KotlinType
}
