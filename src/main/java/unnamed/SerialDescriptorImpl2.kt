/*
 * Describes a serialized type's elements by copying names, child descriptors, annotations and
 * optionality out of a SchemaBuilder into arrays that share the same indices. Lookups by index
 * read those arrays directly, and lookup by name uses a name-to-index map built in init. Equality
 * compares the serial name, the type parameters, and the name and kind of each child descriptor.
 * The hash code is computed lazily, once.
 */
package unnamed

import org.jetbrains.annotations.NotNull

public class SerialDescriptorImpl2(
    @NotNull serialName: String,
    @NotNull kind: NamedType,
    elementsCount: Int,
    @NotNull typeParameters: List<ResultWrapper>,
    @NotNull builder: SchemaBuilder
) : ResultWrapper, CachedNames {

    override val serialName: String = serialName

    override val kind: NamedType = kind

    override val elementsCount: Int = elementsCount


    override val annotations: List<Annotation> = builder.annotations as List<Annotation>

    /**
     * This is a set, so duplicate names collapse here, while elementNameArray keeps every entry in
     * order.
     */
    val elementNames = builder.elementNames.toHashSet()

    val elementNameArray: Array<String> = builder.elementNames.toTypedArray()

    val elementDescriptors: Array<ResultWrapper> = PlatformUtils.compactArray(builder.elementDescriptors)

    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()

    val nameIndices: Map<String, Int>

    @NotNull
    val typeParameterDescriptors: Array<ResultWrapper> = PlatformUtils.compactArray(typeParameters)

    @NotNull
    val hashCodeLazy = LazyFactory2.createSafe { hashCodeImpl(this) }

    init {
        // Maps each name to its position; when a name repeats, toMap keeps the last pair, so the
        // later index wins.
        nameIndices = elementNameArray.withIndex().map { Pair(it.value, it.index) }.toMap()
    }

    override fun serialNames(): Set<String> = elementNames
    /**
     * An unknown name gives -3 rather than throwing.
     */
    override fun getElementIndex(s: String): Int = nameIndices[s] ?: -3
    /**
     * An index outside the array bounds throws instead of returning a default.
     */
    override fun getElementDescriptor(i: Int): ResultWrapper = elementDescriptors[i]

    /**
     * Structural equality: same serial name, same type parameters, and element-wise
     * equal element serial names and kinds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl2) return false

        if (this.serialName != other.serialName ||
            !typeParameterDescriptors
                .contentEquals(other.typeParameterDescriptors)
        ) return false
        if (this.elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            // Element names, annotations and optionality play no part in this check.
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName ||
                elementDescriptors[i].kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun getElementName(i: Int): String = elementNameArray[i]
    override fun getElementAnnotations(i: Int): List<Annotation> = elementAnnotations[i]
    /**
     * Reads the lazy value as a Number and narrows it to Int.
     */
    override fun hashCode(): Int = (hashCodeLazy.value as Number).toInt()
    override fun isElementOptional(i: Int): Boolean = elementOptional[i]
    override fun toString(): String = CollectionUtils2.describe(this)
}
