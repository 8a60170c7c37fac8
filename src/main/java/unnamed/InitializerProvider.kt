/*
 * Declares a provider that exposes a DescriptorFactory.Default initializer.
 */
package unnamed

interface InitializerProvider {
    val initializer: DescriptorFactory.Default
}
