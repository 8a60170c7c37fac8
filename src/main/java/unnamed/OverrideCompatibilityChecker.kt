/*
 * Checks whether a subclass function may override a superclass function, and reports only
 * conflicts: INCOMPATIBLE, or UNKNOWN when nothing conflicts. Sub functions whose names are in the
 * special builtin signature sets first face checks on hidden flags and, in one case, on JVM
 * signatures. Every pair then goes to SignatureCompatibilityUtils, which compares parameters by
 * position and flags a mismatch when one side maps to a primitive JVM kind and the other does not.
 * mapParameterType decides when a parameter type is erased before that comparison.
 */
package unnamed

import kotlin.collections.CollectionsKt

class OverrideCompatibilityChecker : OverridabilityCondition {
    override fun checkOverridability(
        superDescriptor: KotlinFunction0,
        subDescriptor: KotlinFunction0,
        subClassDescriptor: ClassDescriptor?
    ): OverridabilityCondition.Result {
        // Only non-builtin FunctionDescriptor subs with a MemberVisitor super enter the
        // builtin-name checks; every other pair goes straight to the parameter-kind check.
        if (superDescriptor is MemberVisitor && subDescriptor is FunctionDescriptor &&
            !CategoryMapper.isFromBuiltins(subDescriptor)
        ) {
            LookupTagUtilsKt.count
            val subFunction: FunctionDescriptor = subDescriptor
            val name: _ExpectActualKt = subFunction.getName()
            if (SpecialBuiltinNames.signatureNames.contains(name) ||
                SpecialBuiltinNames.erasedSignatureNames.contains(subFunction.getName())
            ) {
                val builtinOverride = BuiltinOverrideUtils.findOverriddenBuiltin(superDescriptor)
                val isFunction = superDescriptor is FunctionDescriptor
                val superFunction = if (isFunction) superDescriptor as FunctionDescriptor else null
                // A conflict requires both halves: the super is not a function or the hidden flags
                // differ, and either no builtin override was found or the sub is not hidden. For
                // example, a hidden sub over a non-hidden super with a builtin override found
                // passes, because the second half is false.
                if ((superFunction == null || subFunction.isHidden() != superFunction.isHidden()) &&
                    (builtinOverride == null || !subFunction.isHidden())
                ) {
                    return OverridabilityCondition.Result.INCOMPATIBLE
                }
                // This applies only when the subclass is a ModuleDescriptor, the sub has no
                // initial descriptor and the subclass does not inherit the builtin override that
                // was found.
                if (subClassDescriptor is ModuleDescriptor && subFunction.initialDescriptor() == null &&
                    builtinOverride != null && !BuiltinOverrideUtils.isInheritedBy(subClassDescriptor, builtinOverride)
                ) {
                    // The signature comparison below needs the builtin override to be a function
                    // with an overridden entry and the super to be a function; if any of these is
                    // missing, the pair conflicts.
                    if (builtinOverride !is FunctionDescriptor || !isFunction ||
                        LookupTagUtilsKt.findOverridden(builtinOverride) == null
                    ) {
                        return OverridabilityCondition.Result.INCOMPATIBLE
                    }
                    // The sub's signature is compared with that of the super's original, so a
                    // super reached through substitution is judged by its declared form.
                    val signature = JvmSignatures.computeSignature(subFunction, 2)
                    val superOriginal = (superDescriptor as FunctionDescriptor).original()
                    if (signature != JvmSignatures.computeSignature(superOriginal, 2)) {
                        return OverridabilityCondition.Result.INCOMPATIBLE
                    }
                }
            }
        }

        // This check runs for every pair, including those that passed the builtin-name checks
        // above.
        if (SignatureCompatibilityUtils.hasIncompatibleParameterKinds(
                superDescriptor,
                subDescriptor
            )
        ) return OverridabilityCondition.Result.INCOMPATIBLE
        // Finding no conflict yields UNKNOWN, not a positive answer, which fits the CONFLICTS_ONLY
        // contract.
        return OverridabilityCondition.Result.UNKNOWN
    }

    override fun getContractKind(): OverridabilityCondition.ContractKind {
        return OverridabilityCondition.ContractKind.CONFLICTS_ONLY
    }

    class SignatureCompatibilityUtils {
        companion object {
            /**
             * Only a constructor sub against a function super is checked; every other combination
             * returns false.
             */
            fun hasIncompatibleParameterKinds(superDescriptor: KotlinFunction0, subDescriptor: KotlinFunction0): Boolean {
                if (subDescriptor is ConstructorDescriptor && superDescriptor is FunctionDescriptor) {
                    subDescriptor.parameters().size
                    superDescriptor.parameters().size
                    // zip stops at the shorter list, so any extra parameters on either side are
                    // never compared.
                    for (pair in subDescriptor.baseDescriptor().parameters()
                        .zip(superDescriptor.original().parameters())) {
                        val subParameter = pair.first
                        val superParameter = pair.second
                        val subFunction: FunctionDescriptor = subDescriptor as FunctionDescriptor
                        // A parameter counts as primitive when its mapped signature is a Kind; for
                        // example, a sub side mapping to Kind against a super side mapping to
                        // Reference returns true.
                        val isPrimitive = mapParameterType(subFunction, subParameter) is JvmMethodSignature.Kind
                        if (isPrimitive != (mapParameterType(superDescriptor, superParameter) is JvmMethodSignature.Kind)) {
                            return true
                        }
                    }
                }
                return false
            }

            /**
             * Returns the erased non-null JVM type in two cases: a remove(Int) that overrides the
             * mutable collection remove(Object), or a one-parameter member whose parameter type
             * has the same class id as its containing class, when CategoryMapper finds a subtype
             * for that class. In every other case it returns the plain mapped type of the
             * parameter.
             */
            fun mapParameterType(function: FunctionDescriptor, parameter: TypeNode): JvmMethodSignature {
                val isRemove = function.getName().asString() == "remove"
                // remove(Int) that overrides remove(Object) of a mutable collection
                val overridesObjectRemove = run {
                    // The remove case needs exactly one parameter, a non-builtin function, and an
                    // overridden root declared outside a ModuleDescriptor.
                    if (isRemove && function.parameters().size == 1 &&
                        DescriptorLookup.overriddenRoot(function).containingDeclaration() !is ModuleDescriptor &&
                        !CategoryMapper.isFromBuiltins(function)
                    ) {
                        val type = CollectionsKt.b0(function.original().parameters()).getType()
                        val signature = JvmSignatures.toJvmType(type)
                        val primitive = if (signature is JvmMethodSignature.Kind) signature else null
                        // Only an Int primitive parameter qualifies; any other primitive or
                        // reference type skips the overridden lookup.
                        if (primitive?.primitiveType == PrimitiveType.INT) {
                            val overridden = LookupTagUtilsKt.findOverridden(function)
                            if (overridden != null) {
                                val overriddenType = CollectionsKt.b0(overridden.original().parameters()).getType()
                                val overriddenSignature = JvmSignatures.toJvmType(overriddenType)
                                val fqName = FqNames.fqNameOf(overridden.containingDeclaration())
                                // The overridden function must be declared in the mutable
                                // collection type, with a parameter mapping to a java/lang/Object
                                // reference.
                                if (fqName == StandardNames.Names.mutableCollection.toFqName() &&
                                    overriddenSignature is JvmMethodSignature.Reference &&
                                    overriddenSignature.internalName == "java/lang/Object"
                                ) {
                                    return@run true
                                }
                            }
                        }
                    }
                    false
                }

                if (!overridesObjectRemove) {
                    // A function with zero or several parameters keeps its plain type.
                    if (function.parameters().size != 1) {
                        return JvmSignatures.toJvmType(parameter.getType())
                    }
                    // A function not declared in a class keeps its plain type.
                    val containingClass = function.containingDeclaration() as? ClassDescriptor
                        ?: return JvmSignatures.toJvmType(parameter.getType())
                    val parameterClass = CollectionsKt.b0(function.parameters()).getType()
                        .typeConstructor().classifier() as? ClassDescriptor
                    // Erasure goes ahead only when the single parameter's class and the containing
                    // class share a class id and the containing class has a subtype; if either
                    // test fails, the plain type is used.
                    if (parameterClass == null || CategoryMapper.getSubtype(containingClass) == null ||
                        DescriptorLookup.classIdOf(containingClass) != DescriptorLookup.classIdOf(parameterClass)
                    ) {
                        return JvmSignatures.toJvmType(parameter.getType())
                    }
                }

                // Nullability is dropped before erasure, so nullable and non-null forms of a type
                // map to the same JVM type.
                return JvmSignatures.toErasedJvmType(TypeTransforms.makeNotNullable(parameter.getType()))
            }
        }
    }
}
