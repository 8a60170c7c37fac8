/*
 * Creates package view descriptors behind an interface, with a default implementation that calls
 * the constructor directly.
 */
package unnamed

interface PackageViewDescriptorFactory {

  fun create(module: ModuleDescriptor, fqName: FqName, storageManager: StorageManager): PackageViewDescriptorImpl

  object Impl : PackageViewDescriptorFactory {

    override fun create(module: ModuleDescriptor, fqName: FqName, storageManager: StorageManager) =
      PackageViewDescriptorImpl(module, fqName, storageManager)
  }

  companion object {
    /**
     * Named typed key for this factory type.
     */
    val KEY = TypedKey<PackageViewDescriptorFactory>("PackageViewDescriptorFactory")
  }
}
