/*
 * Rebuilds value parameters with new types under a new owner. It also walks supertypes upward to
 * find the nearest class or enum superclass whose o0() result is an s44.
 */
package unnamed

fun copyValueParameters(
    newValueParameterTypes: ArrayList<KotlinType>,
    oldValueParameters: Collection<ValueParameterDescriptor>,
    owner: ix2
): ArrayList<ValueParameterDescriptorImpl> {
    // Types and parameters are paired by position, so both lists must be the same length; zip
    // drops any extra items.
    assert(newValueParameterTypes.size == oldValueParameters.size)
    val compiledCodeLength = newValueParameterTypes.zip(oldValueParameters)
    val copiedParameters = arrayListOf<ValueParameterDescriptorImpl>()
    for ((solution, oldParameter) in compiledCodeLength) {
        // Each copy keeps the old index, annotations, name and source but takes the new type; the
        // array element type comes from the new type only when the old parameter's x0() is
        // non-null.
        copiedParameters.add(
            ValueParameterDescriptorImpl(
                owner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                solution,
                oldParameter.M(),
                oldParameter.u0(),
                oldParameter.s0(),
                if (oldParameter.x0() != null) owner.module.builtIns.getArrayElementType(solution) else null,
                oldParameter.source
            )
        )
    }
    return copiedParameters
}

// Ищет первый суперкласс (класс или enum) и возвращает его область s44, поднимаясь по иерархии
fun ClassDescriptorEnum(
    classDescriptor: ClassDescriptor
): s44? {
    var superClass: ClassDescriptor? = null
    for (supertype in classDescriptor.defaultType.constructor.supertypes) {
        if (isIgnoredSupertype(supertype)) continue
        val descriptor = supertype.constructor.declarationDescriptor
        if (isKindOf(descriptor, ClassKind.CLASS) || isKindOf(descriptor, ClassKind.ENUM_CLASS)) {
            superClass = descriptor as ClassDescriptor
            break
        }
    }
    if (superClass == null) return null

    return superClass.o0() as? s44 ?: ClassDescriptorEnum(superClass)
}
