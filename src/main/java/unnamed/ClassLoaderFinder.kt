/*
 * Finds classes through a given ClassLoader, loading them by binary name without initializing
 * them; a missing class gives null, package lookups return a new ClassAnnotationOwner, and
 * loadClass does nothing.
 */
package unnamed

public class ClassLoaderFinder(
    public val classLoader: ClassLoader
) : ClassFinder {
    public override fun findClass(request: ClassFinder.ClassRequest): ClassLookupResult? {
        val classId = request.classId
        val packageFqName = classId.packageFqName
        // Binary names use '$' for nesting, so Outer.Inner becomes Outer$Inner; the root package
        // adds no prefix.
        var className = classId.relativeClassName.asString().replace('.', '$')

        if (!packageFqName.isRoot) {
            className = "${packageFqName.asString()}.$className"
        }

        val clazz = try {
            Class.forName(className, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }

        return if (clazz != null) ClassLookupResult(clazz) else null
    }

    public override fun loadClass(fqName: FqName) {
    }

    public override fun lookupPackage(fqName: FqName): ClassAnnotationOwner? {
        return ClassAnnotationOwner(fqName)
    }
}
