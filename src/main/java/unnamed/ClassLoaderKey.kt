/*
 * Map key for a class loader that holds it only weakly, so the key never keeps the loader alive.
 */
package unnamed

import java.lang.ref.WeakReference

internal class ClassLoaderKey( loader: ClassLoader) {
    val loaderRef: WeakReference<ClassLoader> = WeakReference<ClassLoader>(loader)
    /**
     * Captured at construction, so the hash stays fixed after the loader is collected.
     */
    private val loaderHash = System.identityHashCode(loader)

    override fun equals(other: Any?): Boolean {
        return other is ClassLoaderKey && loaderRef.get() === other.loaderRef.get()
    }

    override fun hashCode() = loaderHash

    override fun toString() = loaderRef.get()?.toString() ?: "<null>"
}
