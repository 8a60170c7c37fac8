/*
 * Wraps a list of BaseCoroutineInfo items and maps descriptors to KotlinType through the supplied
 * typeMapper. mapType returns the mapped type unchanged, whether it is an ordinary array, a
 * primitive array, an unsigned array or any other type.
 */
package unnamed

open class TypeListProjection(
    list: List<BaseCoroutineInfo<*>>
    ,
    private val typeMapper: (TypeDescriptor) -> KotlinType,
) : BaseCoroutineInfo<List<BaseCoroutineInfo<*>>>(list) {
    final override fun mapType(descriptor: TypeDescriptor): KotlinType {
        val type = typeMapper(descriptor)
        if (!CategoryMapper.isArray(type) && !CategoryMapper.isPrimitiveArray(type) &&
            !CategoryMapper.isConstructedFrom(type, StandardNames.Names.uByteArray.toFqName()) &&
            !CategoryMapper.isConstructedFrom(type, StandardNames.Names.uShortArray.toFqName()) &&
            !CategoryMapper.isConstructedFrom(type, StandardNames.Names.uIntArray.toFqName())
        ) {
            CategoryMapper.isConstructedFrom(type, StandardNames.Names.uLongArray.toFqName())
        }
        return type
    }
}
