/*
 * Resolves class lookups by loading classes through the given class loader and wrapping each
 * loaded class as a reflective class source result. Both lookups return null when the loader
 * yields null.
 */
package unnamed

class ClassLoaderClassFinder(val classLoader: ClassLoader) : ClassFinder {
    val cache: ClassCache = ClassCache()

    override fun findClassByRequest(classModel: ClassModel, metadataVersion: MetadataVersion): ClassFinder.Result.KotlinClass? {
        // A request whose model has no companionObject name returns null without touching the
        // loader.
        val classId: FqName = classModel.companionObject ?: return null
        val classWPV: String = classId.toString()
        return classLoader.loadClassOrNull(classWPV)
            ?.let { ReflectClassSource.Factory.create(it) }
            ?.let { ClassFinder.Result.KotlinClass(it) }
    }

    override fun findClassById(classId: ClassId2, metadataVersion: MetadataVersion): ClassFinder.Result.KotlinClass? {
        // Nested classes use binary names: relative name Outer.Inner in package a.b becomes
        // a.b.Outer$Inner, or just Outer$Inner in the root package.
        val name = classId.relativeClassName.asString().replace('.', '$')
        val fqName = if (classId.packageFqName.isRoot) name else classId.packageFqName.toString() + "." + name

        return classLoader.loadClassOrNull(fqName)
            ?.let { ReflectClassSource.Factory.create(it) }
            ?.let { ClassFinder.Result.KotlinClass(it) }
    }
}
