/*
 * Rewrites Java raw types. A class type is split into its lower and upper flexible bounds, and
 * each bound is expanded on its own. The pair becomes a RawType when either side was expanded, or
 * a plain flexible type otherwise. Type parameters are first replaced by their erased upper bound
 * and tried again.
 */
package unnamed

class RawTypeSubstitutor : TypeSubstitution() {
    companion object {
        /**
         * Attributes given to expandRawType for the lower and upper bound. Both are common,
         * non-raw attributes that differ only in flexibility.
         */
        private val LOWER_BOUND = RawTypeCapabilities.createJavaTypeAttributes(
            TypeUsage.COMMON, isRaw = false
        ).copy(flexibility = Flexibility.FLEXIBLE_LOWER_BOUND)

        private val UPPER_BOUND = RawTypeCapabilities.createJavaTypeAttributes(
            TypeUsage.COMMON, isRaw = false
        ).copy(flexibility = Flexibility.FLEXIBLE_UPPER_BOUND)
    }

    private val typeSubstitution = TypeArgumentFactory()
    private val typeParameterSubstitutor =
        UpperBoundErasure(typeSubstitution)

    /**
     * A declaration that is neither a type parameter nor a class is reported and yields null,
     * which the !! turns into a NullPointerException.
     */
    public override fun substitute(key: KotlinType): TypeProjection {
        return TypeProjectionImpl(
            substituteType(
                key,
                JavaTypeAttributes(TypeUsage.COMMON)
            )!!
        )
    }

    private fun expandRawType(
        type: CategoryInfo,
        declaration: CourseDescriptor,
        attr: JavaTypeAttributes
    ): Pair<CategoryInfo, Boolean> {
        // The Boolean tells the caller whether the bound was really expanded, and only the last
        // branch returns true. A type without parameters is returned unchanged.
        if (type.constructor.parameters.isEmpty()) {
            return type to false
        }

        // An array keeps its constructor, nullability and projection kind; only its single element
        // type is substituted, so it never counts as raw.
        if (CategoryMapper.isArray(type)) {
            val onlyTypeArgument = type.arguments[0]

            val substitutedType = substituteType(onlyTypeArgument.type, attr)!!
            val substitutedTypeProjection = TypeProjectionImpl(
                substitutedType,
                onlyTypeArgument.projectionKind
            )
            return KotlinTypeFactory.simpleType(
                type.attributes,
                type.constructor,
                listOf(substitutedTypeProjection),
                type.isMarkedNullable,
                null,
            ) to false
        }

        if (type.isSimpleClassType()) {
            return ErrorTypes.createErrorType(
                ErrorTypeKind.ERROR_RAW_TYPE,
                type.constructor.toString()
            ) to false
        }

        val memberScope = declaration.getMemberScope(this)
        val typeAttributes = type.attributes
        val constructor = declaration.typeConstructor
        // Each of the declaration's type parameters becomes a projection built from its erased
        // upper bound, so a generic class used without arguments gets one argument per parameter.
        val arguments = declaration.typeConstructor.parameters.map { parameter ->
            val erasedUpperBound = typeParameterSubstitutor.erase(parameter, attr)
            typeSubstitution.toProjection(
                parameter,
                attr,
                typeParameterSubstitutor,
                erasedUpperBound
            )
        }

        return KotlinTypeFactory.simpleTypeWithScope(
            typeAttributes,
            constructor,
            arguments,
            type.isMarkedNullable,
            memberScope
        ) { builder ->
            Constants.classIdOf(declaration)?.let { builder.setClassId(it) }
            null
        } to true
    }

    private fun substituteType(type: KotlinType, attr: JavaTypeAttributes): KotlinType? {
        val descriptor = type.constructor.kotlinType
        if (descriptor is TypeParameterDescriptor) {
            // The erasure is computed with raw attributes, and its result goes through the same
            // steps again.
            val erasedUpperBound = typeParameterSubstitutor.erase(descriptor, attr.copy(isRaw = true))
            return substituteType(erasedUpperBound, attr)
        }

        if (descriptor is CourseDescriptor) {
            val upper = upperIfFlexible(type).constructor.kotlinType
            // Both bounds must come from class declarations, or this throws.
            if (upper !is CourseDescriptor) {
                throw IllegalStateException(
                    "For some reason declaration for upper bound is not a class but " +
                            "\"$upper\" while for lower it's \"$descriptor\""
                )
            }

            val (expandedLower, isRawLower) = expandRawType(lowerIfFlexible(type), descriptor, LOWER_BOUND)
            val (expandedUpper, isRawUpper) = expandRawType(upperIfFlexible(type), upper, UPPER_BOUND)

            if (!isRawLower && !isRawUpper) {
                return KotlinTypeFactory.flexibleType(expandedLower, expandedUpper)
            }

            return RawType(expandedLower, expandedUpper)
        }
        descriptor.reportUnexpectedDeclaration("Unexpected declaration kind: ")
        return null
    }
}
