/*
 * Builds a MemberKey from a proto message's name extension. It returns null when the extension is
 * absent or the chosen lookup path finds nothing.
 */
package unnamed

object DescriptorNameResolver {


    fun resolveName(
        proto: ProtoMessage,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        hasEndpoint: Boolean = false,
        hasSimpleName: Boolean = false,
        allowPartial: Boolean = true
    ): MemberKey? {

        val nameInfo = proto.getExtension<NameInfo>(ProtoNames.nameExtension)

        if (nameInfo != null) {

            // hasEndpoint takes precedence over hasSimpleName, and allowPartial is used only by
            // the endpoint lookup.
            if (hasEndpoint) {

                val pair = ExtensionResolution.findEndpoint(
                    proto,
                    nameResolver,
                    typeTable,
                    allowPartial
                )

                if (pair != null) {
                    return MemberKey.fromPair(pair)
                }

            } else if (hasSimpleName) {

                // Only the bit with value 2 in flags is tested. For example, flags 3 passes, while
                // flags 1 falls through to null.
                if ((nameInfo.flags and 2) == 2) {

                    val names = nameInfo.names

                    // The two resolved strings are joined with no separator.
                    val key = nameResolver.getString(names.firstIndex) +
                            nameResolver.getString(names.secondIndex)

                    return MemberKey(key)
                }
            }
        }

        return null
    }
}
