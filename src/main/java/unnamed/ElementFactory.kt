/*
 * Declares the factory methods that build DescriptorFactory2 descriptors, composites and bindings;
 * list and function descriptors take a per-item mapping, set and lazy descriptors a deferred
 * supplier, and the builder descriptor takes no input.
 */
package unnamed

public interface ElementFactory {
    public fun createListDescriptor(item: (Any?) -> Any?): DescriptorFactory2.ListDescriptor<Any?>
    public fun createBuilderDescriptor(): DescriptorFactory2.BuilderDescriptor<Any>
    public fun createSetDescriptor(lazy: () -> Any?): DescriptorFactory2.SetDescriptor<Any?>

    public fun createLazyDescriptor(lazy: () -> Any?): DescriptorFactory2.LazyDescriptor<Any>

    public fun createFunctionDescriptor(item: (Any?) -> Any?): DescriptorFactory2.FunctionDescriptor<Any>

    public fun createComposite(
        selector: CompositeSelector,
        block: ((Any?) -> Any?)?,
        loggingApi: CompositeSettings
    ): Composite<Any>

    public fun createBinding(
        target: () -> Any?,
        defaultValue: EmptyList
    ): Binding<Any, Any>
}
