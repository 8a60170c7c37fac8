/*
 * Builds a flexible Kotlin type from its two bounds, accepting only the platform-type id.
 */
package unnamed

object FlexibleTypeFactory : FlexibleTypeCapabilitiesFactory {
  override fun create(
    typeConstructor: TypeConstructor,
    flexibleId: String,
    lowerBound: SimpleType,
    upperBound: SimpleType
  ): KotlinType {
    // Any other id yields an error type that carries the id and both bounds as text.
    if (flexibleId != "kotlin.jvm.PlatformType") {
      return ErrorTypes.createErrorType(
          ErrorEntity.ERROR_FLEXIBLE_TYPE,
          flexibleId,
          lowerBound.toString(),
          upperBound.toString()
      )
    }
    // Raw types become a RawTypeImpl instead of a plain flexible type.
    if (typeConstructor.hasExtension(JvmExtensions.isRaw)) {
      val type: KotlinType = RawTypeImpl(lowerBound, upperBound, 0)
      PlatformTypesSignatureEnhancement.enhancePlatformTypes(lowerBound, upperBound)
      return type
    }
    return KotlinTypeFactory.flexibleType(lowerBound, upperBound)
  }
}
