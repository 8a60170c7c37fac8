/*
 * Builds multi-line debug text for a DebugType: its string, hash and class, then one fqName and
 * javaClass pair for each declaration, walking outward until containingDeclaration is null.
 */
package unnamed

fun debugString(debugType: DebugType) = buildString {
    append("type: $debugType\n")
    append("hashCode: ${debugType.hashCode()}\n")
    append("javaClass: ${debugType.javaClass.canonicalName}\n")
    var declaration: Descriptor? = debugType.declaration
    while (declaration != null) {
        append("fqName: ${FqNameRenderer.render(declaration)}\n")
        append("javaClass: ${declaration.javaClass.canonicalName}\n")
        declaration = declaration.containingDeclaration
    }
}
