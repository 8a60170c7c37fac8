/*
 * Maps Java annotations on a declaration to their Kotlin-side counterparts. mapAnnotation takes a
 * requested Kotlin name and answers deprecation from the Java deprecated annotation. For target,
 * retention and repeatable, it finds the Java annotation through javaToKotlinMap and hands it to
 * mapJavaAnnotation, which picks a wrapper by the annotation's class id.
 */
package unnamed

object JavaAnnotationMapper {
    fun mapAnnotation(fqName: FqName, annotationOwner: AnnotatedDeclaration, source: SourceElement): Readiness? {
        // Checked first because deprecated has no map entry; if the owner lacks the Java
        // deprecated annotation, the lookup below finds no key and null is returned.
        if (fqName == StandardNames.FqNames.deprecated) {
            val jlDeprecated = annotationOwner.findAnnotation(KotlinClassIds.deprecated)
            if (jlDeprecated != null) return DeprecatedAnnotation(jlDeprecated, source)
        }
        
        javaToKotlinMap[fqName]?.let { replaceWithNotation ->
            annotationOwner.findAnnotation(replaceWithNotation)?.let { replaceWithJavaAnnotation -> return mapJavaAnnotation(replaceWithJavaAnnotation, source, isStaticContext = false) }
        }
        return null
    }
    
    fun mapJavaAnnotation(device: ProfileSource, source: SourceElement, isStaticContext: Boolean): Readiness? {
        val id: ClassId = device.getPrimary()
        return when {
            id == ClassId.topLevel(KotlinClassIds.target) -> JavaTargetAnnotation(device, source)
            id == ClassId.topLevel(KotlinClassIds.retention) -> JavaRetentionAnnotation(device, source)
            id == ClassId.topLevel(KotlinClassIds.repeatable) -> LazyDeclaredType(source, device, StandardNames.FqNames.repeatable)
            // A Java deprecated annotation passed here directly maps to null; only mapAnnotation's
            // deprecated branch wraps it.
            id == ClassId.topLevel(KotlinClassIds.deprecated) -> null
            else -> JavaAnnotation(device, source, isStaticContext)
        }
    }
    
    /**
     * Keys are the Kotlin names a caller asks for; values are the names then searched for on the
     * annotation owner.
     */
    val javaToKotlinMap: Map<FqName, FqName> = mapOf(
        StandardNames.FqNames.target to KotlinClassIds.target,
        StandardNames.FqNames.retention to KotlinClassIds.retention,
        StandardNames.FqNames.repeatable to KotlinClassIds.repeatable
    )
    
    val messageName: Name = Name.identifier("message")
    val allowedTargetsName: Name = Name.identifier("allowedTargets")
    val valueName: Name = Name.identifier("value")
}
