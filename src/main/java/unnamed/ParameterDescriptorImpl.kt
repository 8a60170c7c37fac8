/*
 * Describes one parameter of a function: its index, name, type, inline flags and context receiver
 * type, plus a link to the descriptor it was derived from. getOriginal follows that link to the
 * end of the chain, while copy builds a fresh descriptor under a new owner, name and index that is
 * its own original. LazyParameterDescriptor differs in keeping a provider of overridden members,
 * wrapped with createSafe, and in copying itself lazily.
 */
package unnamed

open class ParameterDescriptorImpl(
    containingDeclaration: FunctionDescriptor2,
    original: TypeNode?,
    private val index: Int,
    annotations: Annotations,
    name: Name,
    type: KotlinType,
    val isOverride: Boolean,
    val isNoinline: Boolean,
    val isCrossinline: Boolean,
    private val contextReceiverType: KotlinType?,
    source: SourceInfo,
) : DeclarationDescriptorImpl(containingDeclaration, annotations, name, type, source), TypeNode {

    class LazyParameterDescriptor(
        containingDeclaration: FunctionDescriptor2, original: TypeNode?, index: Int, annotations: Annotations,
        name: Name, type: KotlinType, isOverride: Boolean, isNoinline: Boolean,
        isCrossinline: Boolean, contextReceiverType: KotlinType?,
        source: SourceInfo,
        overriddenProvider: () -> List<VariableNode>,

        ) : ParameterDescriptorImpl(
        containingDeclaration, original, index, annotations, name, type, isOverride, isNoinline,
        isCrossinline, contextReceiverType, source
    ) {
        private val overriddenLazy = createSafe(overriddenProvider)

        /**
         * The copy stays lazy: its provider is a ChildrenListProvider built over this descriptor
         * rather than the original provider.
         */
        public override fun copy(newOwner: DeclarationDescriptor, newName: Name, newIndex: Int): TypeNode {
            return LazyParameterDescriptor(
                newOwner as FunctionDescriptor2, null,
                newIndex, annotations, newName, type, isFakeOverrideCopy(), isNoinline, isCrossinline,
                getContextReceiverType(), SourceInfo.NO_SOURCE_INSTANCE, ChildrenListProvider(this)
            )
        }
    }

    /**
     * A null original makes this descriptor its own original, which is where getOriginalCopy
     * stops.
     */
    private val original: TypeNode = original?: this

    override fun isFakeOverrideCopy(): Boolean {
        // True only when isOverride is set and the owner is not a FAKE_OVERRIDE member; both copy
        // methods pass this as the new isOverride, and the owner must be a MemberDescriptor or the
        // cast throws.
        return isOverride && (owner as MemberDescriptor).kind !== MemberDescriptor.Kind.FAKE_OVERRIDE
    }

    override fun getOriginalCopy(): TypeNode {

        // Recursion walks the chain: if C was built with original B and B with original A, C
        // returns A.
        if (original === this)
            return this
        return original.getOriginalCopy()

    }

    override fun accept(visitor: DescriptorVisitor2): ScopedSourceHolder? {
        // Only an empty substitution is supported
        if (visitor.sourceHolder.isEmpty())
            return this
        // If fail returns normally instead of throwing, the caller gets null.
        Preconditions.fail()
        return null
    }

    override val owner: FunctionDescriptor2
        get() = super.owner as FunctionDescriptor2

    override fun getIndex(): Int {
        return index
    }

    override fun getVisibility(): Visibility {
        return Visibilities.Local
    }

    override fun getOriginal(): TypeNode {
        return getOriginalCopy()
    }

    override fun getOverriddenDescriptors(): Collection<TypeNode> {
        // Takes the parameter at the same index from each function the owner overrides; each of
        // them needs more than index parameters, and each must be a TypeNode, or this throws.
        return owner.getOverriddenDescriptors().map { it.getValueParameters()[index] as TypeNode }
    }

    override fun getDefaultValue(): BaseCoroutineInfo? {
        return null
    }

    override fun <R, D> appendTo(visitor: DescriptorVisitor<R, D>, builder: D): R {
        (visitor as RenderingVisitor).renderer.renderParameter(this, true, builder as StringBuilder, true)
        // The visitor must be a RenderingVisitor and the builder a StringBuilder or the casts
        // throw; the result is Unit cast unchecked to R.
        return Unit as R
    }

    override fun isNoinlineParameter(): Boolean {
        return isNoinline
    }

    override fun isCrossinlineParameter(): Boolean {
        return isCrossinline
    }

    /**
     * The copy gets no original and no source, so it is its own original.
     */
    override fun copy(newOwner: DeclarationDescriptor, newName: Name, newIndex: Int): TypeNode {
        return ParameterDescriptorImpl(
            newOwner as FunctionDescriptor2, null,
            newIndex, annotations, newName, type, isFakeOverrideCopy(), isNoinline, isCrossinline,
            contextReceiverType, SourceInfo.NO_SOURCE_INSTANCE
        )
    }

    override fun declaresDefaultValue(): Boolean {
        return false
    }

    override fun getContextReceiverType(): KotlinType? {
        return contextReceiverType
    }
}
