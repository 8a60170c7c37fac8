/*
 * A collection descriptor that reports kotlin.collections.HashSet as its class name.
 */
package unnamed

internal class HashSetDescriptor(
    wrapper: ResultWrapper
) : CollectionDescriptor(wrapper) {

    override fun getClassName(): String {
        return "kotlin.collections.HashSet"
    }
}
