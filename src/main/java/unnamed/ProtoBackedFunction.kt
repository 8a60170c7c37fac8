/*
 * Describes a function whose data comes from a deserialized proto message. It keeps the name
 * resolver, type table, version requirements and container source needed to read that message.
 * copy builds another instance over the same proto and tables, changing only the owner,
 * annotations, kind, name and source it is given.
 */
package unnamed

internal class ProtoBackedFunction(
    containingDeclaration: Descriptor,
    original: FunctionDescriptor3?,
    annotations: AnnotationSet,
    name: Name,
    kind: CallableMember.Kind,
    private val proto: FunctionMessage,
    private val nameResolver: NameLookup,
    private val typeTable: TypeLookupTable,
    private val versionTable: VersionRequirements,
    private val containerClass: ContainerSource?,
    source: SourceInfo?
) : SimpleFunctionDescriptorBase(
    containingDeclaration, original, annotations, name, kind, source ?: SourceInfo.NO_SOURCE_INSTANCE
), DeserializedCallable {
    override fun getProto(): ProtoMessage = proto

    override fun getNameResolver(): NameLookup = nameResolver

    override fun getContainerClass(): ContainerSource? = containerClass

    override fun getTypeTable(): TypeLookupTable = typeTable

    override fun copy(
        annotations: AnnotationSet,
        kind: CallableMember.Kind,
        newOwner: Descriptor,
        original: FunctionDescriptor?,
        newName: Name?,
        source: SourceInfo
    ): FunctionDescriptorBase {
        // With no new name, the copy keeps this function's name.
        val actualName = newName ?: name

        return ProtoBackedFunction(
            newOwner, original as FunctionDescriptor3?, annotations, actualName, kind, proto,
            nameResolver, typeTable, versionTable, containerClass, source
        ).apply {
            // The copy carries over copyState from the function it was copied from.
            copyState = this@ProtoBackedFunction.copyState
        }
    }
}
