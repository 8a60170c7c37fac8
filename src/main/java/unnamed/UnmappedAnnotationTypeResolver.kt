/*
 * Looks up the allowed-targets parameter on the built-in target annotation and returns its type,
 * or an error type when that parameter is absent.
 */
package unnamed

object UnmappedAnnotationTypeResolver : AbstractLambda(1), (TypeDescriptor) -> KotlinType {
  override fun invoke(module: TypeDescriptor): KotlinType {
    val targets = findParameter(
      allowedTargetsName,
      module.getTypeConstructor().getBuiltInClass(BuiltInNames.FqNames.targetAnnotation)
    )
    return targets?.type
      ?: createErrorType(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
  }
}
