/*
 * Describes a package fragment by its qualified name: it reports that name and a fixed source, and
 * sends visitors to their package-fragment callback.
 */
package unnamed

abstract class AbstractPackageFragment(
    module: zu4,
    private val fqName: FqName,
) : ct1(module, wf.a.a, fqName.g(), t47.a),
    aj5 {
    override fun getFqName(): FqName = fqName

    /**
     * Casts the inherited container to zu4; any other type throws ClassCastException.
     */
    override fun getContainingDeclaration(): zu4 = super.getContainingDeclaration() as zu4

    override fun getSource(): t47 = t47.a

    override fun <R : Any?, D : Any?> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D) = visitor.visitPackageFragmentDescriptor(this, data)

    /**
     * Built once at construction, so each toString call returns the same text.
     */
    private val debugString = "package " + fqName + " of " + module

    override fun toString() = debugString
}
