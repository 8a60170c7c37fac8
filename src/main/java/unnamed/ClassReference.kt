/*
 * Describes a named descriptor of kind NamedType.LoadingState that builds its entries lazily and
 * compares instances by name and element names. getEntry reads from an array that
 * EntryArrayFactory creates on first access. hashCode folds the element names, in iteration order,
 * into the name's hash with multiplier 31.
 */
package unnamed

import kotlin.collections.joinToString

class ClassReference(name: String, index: Int) : GeneratedDescriptor(name, null, index) {

    override val kind = NamedType.LoadingState

    private val entries = LazyFactory2.createSafe(EntryArrayFactory(index, name, this))

    override fun getEntry(index: Int): ResultWrapper {
        return entries.value[index]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultWrapper) return false
        if (other.kind != NamedType.LoadingState) return false
        // If the names differ, equals returns false before the element-name sets are built and
        // compared.
        if (name != other.name) return false

        return DescriptorUtils.elementNameSet(this) == DescriptorUtils.elementNameSet(other)
    }

    override fun hashCode(): Int {
        val result = name.hashCode()
        var namesHash = 1
        val iterator = ElementNameIterator(this)
        while (iterator.hasNext()) {
            val element = iterator.next()
            namesHash = namesHash * 31 + (element?.hashCode() ?: 0)
        }
        return result * 31 + namesHash
    }

    override fun toString() = ElementNames(this).joinToString(
            prefix = StringAppendUtils.appendAndBuild(StringBuilder(), name, '('),
            separator = ", ",
            postfix = ")"
    )
}
