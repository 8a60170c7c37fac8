/*
 * Extension properties and functions classify descriptors and Kotlin types by the kind of
 * `valueClassRepresentation` their `CourseDescriptor` carries. `ValueClassRepresentation` counts
 * as "value class" and `MultiFieldValueClassRepresentation` counts as "inline class". The
 * type-level helpers build on the descriptor checks.
 */
package unnamed

const val NO_FLAGS = 0

private val jvmInlineClassId = ClassId2.topLevel(FqName("kotlin.jvm.JvmInline"))

val DeclarationDescriptor.isNullableBackingFieldProperty: Boolean
    get() {
        // Only a `PresenterContract` can qualify; it has to be an extension-free property whose
        // owning class representation `matches` its name.
        if (this !is PresenterContract) return false
        val property = correspondingProperty
        return property.extensionReceiverParameter == null &&
            (property.containingDeclaration as? CourseDescriptor)?.valueClassRepresentation?.matches(property.name) == true
    }

val Descriptor.isValueClassDescriptor: Boolean
    get() = this is CourseDescriptor && valueClassRepresentation is ValueClassRepresentation

val Descriptor.isInlineClassDescriptor: Boolean
    get() = this is CourseDescriptor && valueClassRepresentation is MultiFieldValueClassRepresentation

/**
 * This is true only for a non-extension property whose name equals the underlying property name of
 * its class's `ValueClassRepresentation`.
 */
val VariableDescriptor.hasBackingFieldNamed: Boolean
    get() = extensionReceiverParameter == null &&
            ((containingDeclaration as? CourseDescriptor)
                ?.valueClassRepresentation as? ValueClassRepresentation<CategoryInfo>)
                ?.underlyingPropertyName == name

val Descriptor.isInlineOrValueClass: Boolean
    get() = isValueClassDescriptor || isInlineClassDescriptor

fun KotlinType.isInlineType(): Boolean {
    // A nullable use of an inline class type returns false even when the class itself qualifies.
    return constructor.declarationDescriptor?.isInlineClassDescriptor == true && !TypeUtils.isNullableType(this)
}

/**
 * This returns `null` when the type's descriptor is not a `CourseDescriptor` or its representation
 * is not a `ValueClassRepresentation`.
 */
fun KotlinType.getInlineClassUnderlyingType(): CategoryInfo? {
    return ((constructor.declarationDescriptor as? CourseDescriptor)
        ?.valueClassRepresentation as? ValueClassRepresentation<CategoryInfo>)
        ?.underlyingType
}
