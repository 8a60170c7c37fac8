/*
 * Predicate over a br0 and one of its functions; the two stock filters accept everything or reject
 * functions whose annotations match jo5.a.
 */
package unnamed

interface DescriptorFilter {
    fun accepts(descriptor: br0, function: oz1): Boolean

    object AcceptAllFilter : DescriptorFilter {
        override fun accepts(descriptor: br0, function: oz1): Boolean = true
    }

    object ExcludeAnnotatedFilter : DescriptorFilter {
        override fun accepts(descriptor: br0, function: oz1): Boolean =
            !function.annotations.r(jo5.a)
    }
}
