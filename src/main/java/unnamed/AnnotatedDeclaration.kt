/*
 * A named declaration whose annotations can be listed or looked up by qualified name.
 */
package unnamed

interface AnnotatedDeclaration : Named {
    fun getAnnotations(): Collection<ProfileSource>
    operator fun get(fqName: QualifiedName): ProfileSource?
}
