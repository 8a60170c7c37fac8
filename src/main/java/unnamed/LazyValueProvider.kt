/*
 * Zero-argument function that resolves the class for KnownClassIds.primaryClassId through the
 * owner's module, using a resolver built from the argument, and returns its type.
 */
package unnamed

import kotlin.jvm.functions.Function0

class LazyValueProvider(
    @JvmField val owner: LazyDescriptorOwner,
    @JvmField val argument: DescriptorArgument
) : AbstractLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        // The type is resolved again on every call, because nothing is cached here.
        return owner.components().module.resolveClassDescriptor(
            KnownClassIds.primaryClassId,
            ClassDescriptorResolver(argument, owner.components().module)
        ).toType()
    }
}
