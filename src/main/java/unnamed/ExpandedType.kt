/*
 * Abstract type whose nullability, annotation and attribute variants are all declared as
 * ExpandedType; J0 returns this instance unchanged.
 */
package unnamed

public abstract class ExpandedType : KotlinType() {
    public abstract fun withNullability(newNullabilityFlag: Boolean): ExpandedType

    public abstract fun withAnnotations(newAnnotations: Annotations): ExpandedType

    public abstract fun withAttributes(newAttributes: TypeAttributes): ExpandedType

    public final override fun J0(): ExpandedType = this
}
