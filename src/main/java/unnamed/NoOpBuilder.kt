/*
 * Defines a simple function descriptor that copying never changes: every copy path returns this
 * same instance. Its copy builder accepts each setter and ignores the value, and build returns the
 * enclosing descriptor. Callers that chain setters therefore still get the original name, owner,
 * parameters and return type. User data lookups return null, and the function never reports itself
 * as suspend.
 */
package unnamed

/**
 * The constructor arguments go straight to the base class, and they are the only values this
 * descriptor ever carries, because copies never replace them.
 */
class NoOpBuilder(containingDeclaration: Descriptor,
                  original: SimpleFunctionDescriptor,
                  annotations: Annotations,
                  name: Name,
                  kind: CallableMemberDescriptor.Kind,
                  source: SourceInfo) : SimpleFunctionDescriptorBase(containingDeclaration, original, annotations, name, kind, source) {
    override fun isSuspend(): Boolean {
        return false
    }

    override fun newCopyBuilder(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
        // Each call makes a new builder with no state, since every setter returns the builder
        // unchanged.
        return object: FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
            override fun setOwner(owner: Descriptor): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setDispatchReceiverParameter(dispatchReceiverParameter: ReceiverParameter?): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setOriginal(original: MemberDescriptor): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setPreserveSourceElement(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setModality(modality: Modality): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setAnnotations(annotations: Annotations): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setName(name: Name): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setKind(kind: CallableMemberDescriptor.Kind): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setValueParameters(parameters: MutableList<ValueParameterDescriptor>): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setVisibility(visibility: Visibility): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setSubstitution(substitution: TypeSubstitution): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setHiddenToOverrideBridge(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setDropOriginal(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setSignatureChange(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setReturnType(returnType: KotlinType): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setExtensionReceiverParameter(extensionReceiverParameter: ExtensionReceiver?): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setHiddenForResolution(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            override fun setRetainCopy(): FunctionDescriptor.CopyBuilder<SimpleFunctionDescriptor> {
                return this
            }

            /**
             * build ignores every setter called before it and returns the outer descriptor. A copy
             * with a substitution or a new owner is the very same object as this one, so identity
             * checks against the copy see the original.
             */
            override fun build(): SimpleFunctionDescriptor = this@NoOpBuilder

        }
    }

    /**
     * Overridden descriptors passed here are dropped, and nothing is stored.
     */
    override fun setOverriddenDescriptors(overriddenDescriptors: MutableCollection<out CallableMemberDescriptor>) {}

    /**
     * The new owner, modality and visibility are ignored.
     */
    override fun copy(newOwner: Descriptor, modality: Modality, visibility: Visibility): SimpleFunctionDescriptor {
        return this
    }

    /**
     * Returns this as well, so the name, kind and original passed in are never applied.
     */
    override fun copyWithSignature(
        annotations: Annotations,
        kind: CallableMemberDescriptor.Kind,
        newOwner: Descriptor,
        original: FunctionDescriptor?,
        newName: Name?,
        source: SourceInfo
    ): BaseFunctionDescriptor {
        return this
    }

    /**
     * Every key, including null, gives null.
     */
    override fun <V : Any?> getUserData(key: CallableDescriptor.UserDataKey<V>?): V? = null
}
