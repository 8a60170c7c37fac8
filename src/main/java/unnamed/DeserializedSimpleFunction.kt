/*
 * Function descriptor built on xq0 that carries a name resolver, a type table and a version
 * requirement table, exposed through G, X and u, plus a container source and an optional original
 * descriptor. Both copy hooks, O0_2 and F0, go through copyInternal. copyInternal rebuilds the
 * object with the new owner, kind, annotations and source and reuses the same tables, so every
 * copy keeps the same deserialization context. A null sourceElement falls back to t47.a_4.
 * isExternal, isInline, isSuspend and s always return false.
 */
package unnamed

class DeserializedSimpleFunction(
    container: br0,
    original: c21?,
    annotations: wf,
    isTailrec: Boolean,
    kind: mf0.a,
    nameResolver: ex5,
    typeTable: zy4,
    versionRequirementTable: hx7,
    val containerSource: lc8,
    val originalDescriptor: dz1?,
    sourceElement: t47?
) : xq0(
    container, original, annotations,
    isTailrec, kind, sourceElement ?: t47.a_4
), uy1 {

    val nameResolver: ex5 = nameResolver
    val typeTable: zy4 = typeTable
    val versionRequirementTable: hx7 = versionRequirementTable

    override fun G(): fo4 = nameResolver

    override fun X(): zy4 = typeTable

    override fun u(): hx7 = versionRequirementTable

    /**
     * The name argument is not passed on. newOwner must be a br0 and original a c21 or null, or
     * the casts in copyInternal throw ClassCastException.
     */
    override fun O0_2(annotations: wf, kind: mf0.a, newOwner: zs1, original: ix2?, name: yy4?, source: t47): xq0 {
        return copyInternal(newOwner, original, kind, annotations, source)
    }

    override fun Y(): dz1? = originalDescriptor

    override fun F0(annotations: wf, kind: mf0.a, newOwner: zs1, original: ix2?, name: yy4?, source: t47): lx2 {
        return copyInternal(newOwner, original, kind, annotations, source)
    }

    // Creates a copy with the given owner, original, kind, annotations and source, keeping the deserialization data.
    fun copyInternal(newOwner: zs1, original: ix2?, kind: mf0.a, annotations: wf, source: t47): DeserializedSimpleFunction {
        // The inherited E fills the isTailrec slot, so the copy takes that value from this
        // instance.
        val functionDescriptor: DeserializedSimpleFunction = DeserializedSimpleFunction(
            newOwner as br0,
            original as c21?,
            annotations,
            E,
            kind,
            nameResolver,
            typeTable,
            versionRequirementTable,
            containerSource,
            originalDescriptor,
            source
        )
        // w is not a constructor parameter, so it is copied over by hand; without this line the
        // copy would lose this instance's w.
        functionDescriptor.w = w
        return functionDescriptor
    }

    override fun isExternal(): Boolean { return false }

    override fun isInline(): Boolean { return false }

    override fun isSuspend(): Boolean { return false }

    override fun s(): Boolean { return false }
}
