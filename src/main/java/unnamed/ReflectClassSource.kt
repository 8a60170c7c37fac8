/*
 * Reads a loaded Java class through reflection and replays its annotations and members to visitor
 * callbacks. Factory.create scans the class's annotations into a HeaderBuilder and turns the
 * collected values into a ClassHeader. It returns null when no usable header results, so only
 * classes with a valid header get an instance. An instance serves the class id, the header and a
 * slash-separated .class location. It walks methods, constructors and fields in that order,
 * building each member's descriptor from its parameter and return types.
 */
package unnamed

import java.util.ArrayList

class ReflectClassSource(@JvmField val clazz: Class<*>, @JvmField val header: ClassHeader) : AnnotationVisitorFactory {

    override fun getClassId(): ClassId2 = ClassRefFactory.toClassId(clazz)
    override fun getHeader(): ClassHeader = header
    /**
     * Turns the binary name into a path, so a.b.Outer$Inner becomes a/b/Outer$Inner.class.
     */
    override fun getLocation(): String {
        var clName = clazz.name
        clName = clName.replace('.', '/')
        return "$clName.class"
    }

    override fun toString(): String = "${this.javaClass.name}: ${clazz}"
    /**
     * Equality and hash use only the class, so two sources for the same class match even when
     * their headers differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ReflectClassSource) {
            return false
        }

        return clazz == other.clazz
    }

    override fun hashCode(): Int = clazz.hashCode()

    object Factory {
        @JvmStatic
        fun create(clazz: Class<*>): ReflectClassSource? {
            // Clears every builder field before scanning, so any annotation that never appears
            // leaves its part of the header null or zero.
            val builder = HeaderBuilder()
            builder.versionArray = null
            builder.extraString = null
            builder.flags = 0
            builder.data = null
            builder.strings = null
            builder.incompatibleData = null
            builder.kind = null
            builder.extraData = null

            for(a in clazz.declaredAnnotations) {
                val unwrapped = AnnotationReflector.unwrap(AnnotationReflector.wrap(a))
                val cid = ClassRefFactory.toClassId(unwrapped)
                // The header and extra annotations each get their own argument visitor. Any other
                // annotation is checked as a kind marker, and annotations left with no visitor are
                // skipped.
                val v = when (cid.asFqName()) {
                    KotlinClassIds.headerAnnotation -> builder.HeaderArgsVisitor()
                    KotlinClassIds.extraAnnotation -> builder.ExtraArgsVisitor()
                    else -> {
                        // Only the first annotation that maps to a kind sets it, and none does
                        // when ignoreKinds is set.
                        if (!HeaderBuilder.ignoreKinds && builder.kind == null) {
                            if (HeaderBuilder.kindByClassId[cid] != null) {
                                builder.kind = HeaderBuilder.kindByClassId[cid] as ClassHeader.Kind?
                                builder.KindArgsVisitor()
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }
                if (v != null) {
                    AnnotationReflector2.visitAnnotationValues(v, a, unwrapped)
                }
            }

            val current = MetadataVersion.current

            val header = run {
                // Without both a kind and a version array, no header is built and create returns
                // null.
                if (!((builder.kind == null) || (builder.versionArray == null))) {
                    // The second argument is whether the flag bit with value 8 is set.
                    val metadataVersion = MetadataVersion(
                        builder.versionArray!!, builder.flags and 8 != 0
                    )
                    // An incompatible version keeps the data only as incompatibleData. A
                    // compatible class, file facade or multifile part with no data yields no
                    // header.
                    if (!metadataVersion.isCompatibleWith(current)) {
                        builder.incompatibleData = builder.data
                        builder.data = null
                    } else if ((builder.kind == ClassHeader.Kind.CLASS || builder.kind == ClassHeader.Kind.FILE_FACADE || builder.kind == ClassHeader.Kind.MULTIFILE_CLASS_PART) && builder.data == null) {
                        return@run null
                    }
                    if (builder.extraData != null) {
                        StringTable.process(builder.extraData!!)
                    }

                    ClassHeader(
                        builder.kind!!,
                        metadataVersion,
                        builder.data,
                        builder.incompatibleData,
                        builder.strings,
                        builder.extraString,
                        builder.flags
                    )
                } else {
                    null
                }
            }

            if (header == null) return null
            return ReflectClassSource(clazz, header)
        }
    }

    /**
     * Every declared annotation is visited in reflection order, then visitEnd is called once.
     */
    override fun visitAnnotations(visitor: AnnotationVisitorFactory.AnnotationArgsVisitor) {
        clazz.declaredAnnotations.forEach { AnnotationReflector2.visitAnnotation(visitor, it) }
        visitor.visitEnd()
    }

    override fun visitMembers(visitor: MemberVisitor) {
        for (m in clazz.declaredMethods) {
            val memberName = Name.identifier(m.name)
            // The descriptor is an opening parenthesis, each parameter type's descriptor in order,
            // a closing parenthesis and then the return type's descriptor.
            val memberVisitor =
                visitor.visitMethod(memberName, (m.parameterTypes.fold(StringBuilder("(")) { acc, cl ->
                    acc.append(
                        ClassRefFactory.descriptor(
                            cl
                        )
                    )
                }.append(")").append(ClassRefFactory.descriptor(m.returnType)).toString()))
            for (ann in m.declaredAnnotations) {
                AnnotationReflector2.visitAnnotation(memberVisitor, ann)
            }

            // Parameter annotation indexes are passed on exactly as reflection reports them, with
            // no offset added.
            for ((i, list) in m.parameterAnnotations.withIndex()) {
                for (ann in list) {
                    val unwrapped = AnnotationReflector.unwrap(AnnotationReflector.wrap(ann))
                    val classId = ClassRefFactory.toClassId(unwrapped)
                    val pv = memberVisitor.visitParameterAnnotation(
                        i, classId, AnnotationWrapper(ann)
                    )

                    if (pv != null) {
                        AnnotationReflector2.visitAnnotationValues(pv, ann, unwrapped)
                    }
                }
            }

            memberVisitor.visitEnd()
        }

        for (c in clazz.declaredConstructors) {
            // Constructors are reported under NameConstants.init, with a descriptor that always
            // ends in )V.
            val memberVisitor = visitor.visitMethod(
                NameConstants.init, c.parameterTypes.fold(StringBuilder("(")) { acc, cl ->
                    acc.append(ClassRefFactory.descriptor(cl))
                }.append(")V").toString()
            )
            for (ann in c.declaredAnnotations) {
                AnnotationReflector2.visitAnnotation(memberVisitor, ann)
            }
            val paramAnnotations = c.parameterAnnotations
            if (paramAnnotations.isNotEmpty()) {
                // Parameter annotations may cover only the trailing parameters.
                val globalIndex = c.parameterTypes.size - paramAnnotations.size

                // For example, three parameter types with two annotation arrays give an offset of
                // 1, so the array at index 0 is reported for parameter 1.
                for ((i, list) in paramAnnotations.withIndex()) {
                    for (ann in list) {
                        val unwrapped = AnnotationReflector.unwrap(AnnotationReflector.wrap(ann))
                        val classId = ClassRefFactory.toClassId(unwrapped)
                        val pv = memberVisitor.visitParameterAnnotation(
                            i + globalIndex, classId, AnnotationWrapper(ann)
                        )

                        if (pv != null) {
                            AnnotationReflector2.visitAnnotationValues(pv, ann, unwrapped)
                        }
                    }
                }
            }

            memberVisitor.visitEnd()
        }

        // Fields get no member visitor; their annotations go to the annotation collector instead.
        // A field is recorded in visitor.values under name#descriptor only when at least one
        // annotation was collected for it.
        for (f in clazz.declaredFields) {
            val memberName = Name.identifier(f.name)
            val desc = ClassRefFactory.descriptor(f.type)
            val memberKey = MemberKey("${memberName.asString()}#$desc")

            val annotations = ArrayList<Any>()

            for (ann in f.declaredAnnotations) {
                val unwrapped = AnnotationReflector.unwrap(AnnotationReflector.wrap(ann))
                val classId = ClassRefFactory.toClassId(unwrapped)
                val pv = visitor.annotationCollector.collect(classId, AnnotationWrapper(ann), annotations)

                if (pv != null) {
                    AnnotationReflector2.visitAnnotationValues(pv, ann, unwrapped)
                }
            }

            if (annotations.isNotEmpty()) {
                visitor.values[memberKey] = annotations
            }
        }
    }
}
