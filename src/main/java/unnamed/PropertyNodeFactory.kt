/*
 * Builds reflection objects from descriptors. Properties become read-only or mutable
 * implementations chosen by how many receivers they take. Functions become KFunctionImpl, and the
 * c, b and a visits forward to d.
 */
package unnamed

open class PropertyNodeFactory(val nodes: KDeclarationContainerImpl) : dt1 {
    override fun c(xq: xq0, unit: Unit): Any {
        return d(xq, unit)
    }
    final override fun e(owner: PropertyDescriptor, context: Unit): Any? {
        // Number of receivers the property takes
        val methods = (if (owner.t != null) 1 else 0) + (if (owner.u != null) 1 else 0)
        // f selects the mutable variants; otherwise the read-only ones of the same arity are
        // built.
        return if (owner.f) {
            when (methods) {
                0 -> KMutableProperty0Impl<Any?>(nodes, owner)
                1 -> KMutableProperty1Impl<Any?, Any?>(nodes, owner)
                2 -> KMutableProperty2Impl<Any?, Any?, Any?>(nodes, owner)
                else -> {
                    xy3.b(owner, "Unsupported property: ")
                    null
                }
            }
        } else {
            when (methods) {
                0 -> KProperty0Impl<Any?>(nodes, owner)
                1 -> KProperty1Impl<Any?, Any?>(nodes, owner)
                2 -> KProperty2Impl<Any?, Any?, Any?>(nodes, owner)
                else -> {
                    xy3.b(owner, "Unsupported property: ")
                    null
                }
            }
        }
    }
    final override fun b(ax: ax5, unit: Unit): Any = d(ax, unit)
    final override fun d(ix: FunctionDescriptor, unit: Unit): Any = KFunctionImpl(nodes, ix)
    final override fun a(qw: qw5, context: Unit): Any = d(qw, context)
}
