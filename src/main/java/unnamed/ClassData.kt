/*
 * Groups a name resolver, class proto, metadata version and source information into one value.
 */
package unnamed

data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ClassProto,
    val metadataVersion: MetadataVersion,
    val sourceElement: SourceInfo
)
