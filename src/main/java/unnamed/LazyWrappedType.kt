/*
 * Defers building a KotlinType until it is needed. Every type query goes to the delegate returned
 * by the storage manager's lazy value. refine does not force this type: it wraps a refined
 * computation in a new LazyWrappedType. unwrap follows nested wrappers down to an ExpandedType.
 */
package unnamed

class LazyWrappedType(
    val storageManager: StorageManager,
    val computation: () -> KotlinType,
) : KotlinType() {

    val lazyValue = storageManager.createLazyValue(computation)

    override val constructor: TypeConstructor
        get() = getDelegate().constructor

    override val arguments: List<TypeProjection>
        get() = getDelegate().arguments

    override fun isMarkedNullable(): Boolean = getDelegate().isMarkedNullable()

    override fun getMemberScope(): MemberScope = getDelegate().getMemberScope()

    override val scope: KotlinTypeScope
        get() = getDelegate().scope

    public fun getDelegate(): KotlinType {
        return lazyValue.invoke()
    }

    public fun isComputed(): Boolean {
        // The cast expects the storage manager to hand out a LazyValueImpl. A value counts as
        // computed only once it is past both NOT_COMPUTED and COMPUTING.
        val lazyValueImpl = lazyValue as StorageManagerImpl.LazyValueImpl<*>
        return lazyValueImpl.value != LazyState.NOT_COMPUTED && lazyValueImpl.value != LazyState.COMPUTING
    }

    override fun refine(typeSystemContext: TypeSystemContext): KotlinType {
        val refinedList: () -> KotlinType = ResolveLambda(typeSystemContext, this)
        return LazyWrappedType(storageManager, refinedList)
    }

    override fun unwrap(): ExpandedType {
        val delegate = getDelegate()
        // Nested lazy wrappers are peeled off recursively; a delegate that is neither kind fails
        // the cast with ClassCastException.
        if (delegate is LazyWrappedType) {
            return delegate.unwrap()
        }
        return delegate as ExpandedType
    }

    /**
     * isComputed is checked first, so printing never triggers the computation.
     */
    override fun toString(): String {
        return if (isComputed()) getDelegate().toString() else "<Not computed yet>"
    }
}
