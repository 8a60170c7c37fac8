/*
 * A simple type whose constructor is always captured and which has no type arguments of its own.
 * Only the projection, the nullability flag and the attributes vary between instances. Every
 * transforming method returns a new instance that keeps captured and changes one of those parts.
 * The nullability methods return this when the flag would not change. Its member scope is a
 * captured-type error scope created by ErrorUtils.
 */
package unnamed

/**
 * Represents a captured type.
 */
class CapturedTypeConstructor(
    val constructorProjection: Descriptor,
    val captured: CaptureConstructor,
    override val isMarkedNullable: Boolean,
    attributes: Attributes,
) : SimpleType(), TypeDescriptorSupplier {

    override fun getArguments(): List<Descriptor> = listOf()

    override val attributes: Attributes = attributes

    override fun getConstructor(): TypeConstructor {
        return captured
    }

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return CapturedTypeConstructor(
            constructorProjection.refine(kotlinTypeRefiner),
            captured,
            isMarkedNullable,
            attributes,
        )
    }

    override fun makeNullable(nullable: Boolean): UnwrappedType {
        // When the flag already matches, the same instance comes back; for example,
        // makeNullable(true) on a nullable type returns this.
        if (nullable == isMarkedNullable) return this

        return CapturedTypeConstructor(constructorProjection, captured, nullable, attributes)
    }

    override fun refineUnwrapped(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType =
        CapturedTypeConstructor(constructorProjection.refine(kotlinTypeRefiner), captured, isMarkedNullable, attributes)

    override fun withNullability(nullable: Boolean): SimpleType {
        if (nullable == isMarkedNullable) return this

        return CapturedTypeConstructor(constructorProjection, captured, nullable, attributes)
    }

    override fun withAttributes(newAttributes: Attributes): SimpleType =
        CapturedTypeConstructor(constructorProjection, captured, isMarkedNullable, newAttributes)

    override val memberScope: MemberScope
        get() = ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    override fun toString(): String {
        // Prints as Captured(projection), with a trailing ? when the type is nullable.
        return "Captured(" + constructorProjection + ")" + if (isMarkedNullable) "?" else ""
    }
}
