/*
 * Supplies a captured projection for a type parameter, resolved on first access through
 * ProjectionTypes.
 */
package unnamed

// Out-projection whose type is computed lazily from the type parameter
class CapturedTypeProjection(
    val typeConstructor: TypeParameterInfo
) : TypeArgumentProjectionBase() {

    val lazyType: Lazy<KotlinType> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { ProjectionTypes.typeForParameter(typeConstructor) }

    override val projectionKind: Variance
        get() = Variance.OUT_VARIANCE

    override val type: KotlinType by lazyType

    override val isCapturedProjection: Boolean
        get() = true

    /**
     * Returns itself unchanged, whatever refiner is passed.
     */
    override fun refine(typeRefiner: TypeRefiner): TypeArgumentProjection = this
}
