/*
 * Builds an xn3 from a source n17, copying its visibility and source, naming it from nw5 and
 * flagging whether a backing n17 exists.
 */
package unnamed

class DerivedPropertyDescriptor(
    owner: br0,
    sourceDescriptor: n17,
    backingDescriptor: n17?,
    nameProvider: nw5
) : xn3(
    owner,
    wf.a.a,
    sourceDescriptor.g(),
    sourceDescriptor.visibility,
    backingDescriptor != null,
    nameProvider.name,
    sourceDescriptor.source,
    null,
    mf0.a.DECLARATION,
    false,
    null
) {
    /**
     * Kept beside the superclass state so the original n17 stays reachable.
     */
    val sourceDescriptor: n17 = sourceDescriptor
    val backingDescriptor: n17? = backingDescriptor
    val nameProvider: nw5 = nameProvider
}
