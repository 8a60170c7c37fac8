/*
 * Describes a compiled class as a binary source. It derives the JVM class name from the class id
 * and, for multifile class parts, the facade name from the header.
 */
package unnamed

class ClassFileSource(
    binaryClass: AnnotationVisitorFactory,
    classProto: ClassProto,
    stringTable: ArrayBackedSet,
    metadata: SourceMetadata
) : BinarySource {

    val className = JvmClassName.fromClassId(binaryClass.getClassId())

    override val description: String
        get() = "Class '${getClassId().toFqName().asString()}'"

    /**
     * Null unless the header marks a multifile class part with a non-empty facade name, which is
     * then read as an internal name.
     */
    val multifileClassId: JvmClassName? = binaryClass.getClassHeader()
        .takeIf { it.kind == ClassHeader.Kind.MULTIFILE_CLASS_PART }
        ?.multifileClassName?.takeIf(String::isNotEmpty)?.let(JvmClassName::byInternalName)

    val header = binaryClass

    init {
        val strings = stringTable
        classProto.getExtensionOrNull(ProtoExtensions.moduleName)?.let { strings.getString(it.toInt()) }
    }

    /**
     * Rebuilds the class id by splitting the internal name at its last slash into a package and a
     * simple name.
     */
    fun getClassId(): ClassId2 {
        val internalName = className.internalName
        val lastSlash = internalName.lastIndexOf("/")
        // Classes without a slash in their internal name live in the root package
        val packageFqName = if (lastSlash == -1) {
            FqName.ROOT
        } else {
            FqName(internalName.substring(0, lastSlash).replace('/', '.'))
        }
        val fullName = className.asString()
        // For internal name a/b/C the package becomes a.b and the simple name C.
        return ClassId2(packageFqName, Name.identifier(fullName.substringAfterLast('/')))
    }

    override fun toString(): String = "${this::class.java.simpleName}: $className"
}
