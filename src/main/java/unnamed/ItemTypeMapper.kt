/*
 * Answers getType from the held value's own type, whatever descriptor is passed.
 */
package unnamed

class ItemTypeMapper(
    mapperMode: TypedElement
) : BaseCoroutineInfo<TypedElement>(mapperMode) {

    override fun getType(descriptor: TypeDescriptor): KotlinType {
        return value.getType()
    }
}
