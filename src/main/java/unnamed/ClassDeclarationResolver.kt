/*
 * Indexes a file's class entries by class id and, on lookup, wraps a match in ClassData with the
 * shared context, annotations and looked-up source.
 */
package unnamed

class ClassDeclarationResolver(
    file: FileProto,
    val context: NameTable,
    val annotations: MetadataInfo,
    val classResolver: SourceLookup,
) : Resolver3 {

    val classesByName = file.classes.associateByTo(linkedMapOf()) { ClassIdFactory.create(context, it.fqNameIndex) }

    override fun findClassInfo(classId: ClassId2): ClassData? {
        val classProto = classesByName[classId] ?: return null
        return ClassData(context, classProto, annotations, classResolver(classId))
    }

}
