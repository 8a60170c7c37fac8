/*
 * Turns a runtime annotation instance into calls on visitor interfaces, reading each attribute by
 * reflection and sorting its value by kind. visitAnnotation starts at the top level and asks the
 * visitor for an entry visitor. visitAnnotationValues then walks the annotation interface's
 * declared methods and dispatches class, constant, enum, nested annotation and array values,
 * recursing into nested annotations. toTypeInfo turns a Class into a class id plus an array depth.
 * A null visitor returned at any level skips that subtree, and an entry or array visitor gets
 * visitEnd once its loop finishes.
 */
package unnamed

object AnnotationReflector2 {
    /**
     * Strips array layers and counts them, then picks the class id. For example, String[] gives
     * dimensions 1 with String's id, or its Kotlin counterpart.
     */
    fun toTypeInfo(type: Class<*>): TypeWithDimensions {
        var javaClass = type
        var dimensions = 0
        while (javaClass.isArray) {
            dimensions += 1
            javaClass = javaClass.componentType
        }

        if (javaClass.isPrimitive) {
            // void maps to the unit id, keeping every counted dimension.
            if (javaClass == Void.TYPE) {
                return TypeWithDimensions(ClassId2.topLevel(StandardNames.FqNames.unit.toSafe()), dimensions)
            } else {
                val categoryType = JvmPrimitives.get(javaClass.name).categoryType
                // For a primitive, the innermost array layer becomes the primitive array type, so
                // one dimension is dropped: int[][] gives the int category's array id with
                // dimensions 1, and int[] gives it with 0.
                return if (dimensions > 0) {
                    TypeWithDimensions(ClassId2.topLevel(categoryType.arrayFqName.value), dimensions - 1)
                } else {
                    TypeWithDimensions(ClassId2.topLevel(categoryType.fqName.value), dimensions)
                }
            }
        }

        val classId = javaClass.toClassId()
        // A null from mapToKotlin means no counterpart, so the Java class id is kept.
        val kotlinCounterpart = KotlinClassMapper.mapToKotlin(classId.asSingleFqName())
        return TypeWithDimensions(kotlinCounterpart ?: classId, dimensions)
    }

    fun visitAnnotation(visitor: AnnotationArgsVisitor, annotation: Annotation) {
        // annotationClass names the annotation interface, not the runtime class of the instance.
        val annotationClass = annotation.annotationClass.java
        val annotationVisitor = visitor.visitAnnotation(annotationClass.toClassId(), AnnotationWrapper(annotation))
        // A null visitor means the arguments are not wanted, so none are read.
        if (annotationVisitor != null) {
            visitAnnotationValues(annotationVisitor, annotation, annotationClass)
        }
    }

    fun visitAnnotationValues(visitor: AnnotationEntryVisitor, annotation: Annotation, annotationClass: Class<*>) {
        // Each declared method of an annotation interface is one attribute, read by invoking it
        // without arguments; reflection gives no fixed order for these methods.
        for (method in annotationClass.declaredMethods) {
            val value = try {
                method.invoke(annotation)
            } catch (e: IllegalAccessException) {
                // An attribute that can't be accessed is skipped; any other exception from invoke
                // propagates.
                continue
            }

            val argumentName = Name.identifier(method.name)
            // Java annotation attributes can't be null, so the value's class is read directly.
            when (val valueClass = value.javaClass) {
                Class::class.java -> {
                    visitor.visitClass(argumentName, toTypeInfo(value as Class<*>))
                }
                in ConstantTypes -> {
                    visitor.visitValue(argumentName, value)
                }
                else -> when {
                    Enum::class.java.isAssignableFrom(valueClass) -> {
                        // An enum constant with its own body is an instance of an anonymous
                        // subclass whose isEnum is false, so its enclosing class is taken as the
                        // enum.
                        val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                        visitor.visitEnum(argumentName, enumClass.toClassId(), Name.identifier((value as Enum<*>).name))
                    }
                    Annotation::class.java.isAssignableFrom(valueClass) -> {
                        // The runtime class of an annotation instance implements the annotation
                        // interface; single() throws unless that is its only interface.
                        val interfaceClass = valueClass.interfaces.single()
                        val annotationVisitor = visitor.visitAnnotation(interfaceClass.toClassId(), argumentName)
                        if (annotationVisitor != null) {
                            visitAnnotationValues(annotationVisitor, value as Annotation, interfaceClass)
                        }
                    }
                    valueClass.isArray -> {
                        val arrayVisitor = visitor.visitArray(argumentName)
                        if (arrayVisitor != null) {
                            val componentType = valueClass.componentType
                            // Arrays are dispatched by component type, not by element: enum, Class
                            // and annotation elements get typed calls, and anything else goes to
                            // visitValue.
                            if (componentType.isEnum) {
                                val enumClassId = componentType.toClassId()
                                for (enumValue in (value as Array<*>)) {
                                    arrayVisitor.visitEnum(enumClassId, Name.identifier((enumValue as Enum<*>).name))
                                }
                            } else if (componentType == Class::class.java) {
                                for (classValue in (value as Array<*>)) {
                                    arrayVisitor.visitClass(toTypeInfo(classValue as Class<*>))
                                }
                            } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                                for (annotationValue in (value as Array<*>)) {
                                    // Each element gets its own nested visitor, keyed by the
                                    // array's component type.
                                    val annotationVisitor = arrayVisitor.visitAnnotation(componentType.toClassId())
                                    if (annotationVisitor != null) {
                                        visitAnnotationValues(annotationVisitor, annotationValue as Annotation, componentType)
                                    }
                                }
                            } else {
                                for (simpleValue in (value as Array<*>)) {
                                    arrayVisitor.visitValue(simpleValue)
                                }
                            }
                            arrayVisitor.visitEnd()
                        }
                    }
                    else -> {
                        // Any other value kind aborts the whole walk, so visitEnd below is not
                        // reached.
                        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                    }
                }
            }
        }
        // Closes the entry visitor after all its attributes are visited.
        visitor.visitEnd()
    }
}
