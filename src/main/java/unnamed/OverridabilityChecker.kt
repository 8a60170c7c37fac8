/*
 * Decides whether a function can override another once generics are erased. It answers OVERRIDABLE
 * only when the erased super function is found overridable by the sub function, and UNKNOWN in
 * every other case. It stops early unless the sub descriptor is a ClassFunctionDescriptor with no
 * type parameters, has a null basic check kind, and has only raw types among its parameter, return
 * and receiver types that carry type arguments. The super descriptor is then substituted with a
 * raw type substitutor, stripped of its own type parameters, and compared by
 * OverridingUtil.DEFAULT.
 */
package unnamed

class OverridabilityChecker : OverridabilityStrategy {
    override fun getContractKind(): OverridabilityStrategy.ContractKind = OverridabilityStrategy.ContractKind.SUCCESS_ONLY

    override fun getOverridability(superDescriptor: CourseDescriptor, subDescriptor: CourseDescriptor, contextClass: ClassDescriptor?): OverridabilityStrategy.Result {
        if (subDescriptor !is ClassFunctionDescriptor) return OverridabilityStrategy.Result.UNKNOWN

        val superIF = subDescriptor
        if (superIF.typeParameters.isNotEmpty()) return OverridabilityStrategy.Result.UNKNOWN

        val basicResult = OverridingUtil.checkBasicOverridability(superDescriptor, subDescriptor)
        // Only a null result or a null kind lets the check continue.
        if (basicResult != null && basicResult.kind != null) return OverridabilityStrategy.Result.UNKNOWN

        val superIFTypeParameters = superIF.valueParameters.asSequence().map { superIFTypeParameter -> superIFTypeParameter.type } +
                superIF.returnType!! +
                listOfNotNull(superIF.extensionReceiverParameter?.type)

        for (superIFTypeParameter in superIFTypeParameters) {
            if (!superIFTypeParameter.arguments.isEmpty()) {
                // A type with arguments passes only when it unwraps to a RawType; types without
                // arguments are skipped.
                if (superIFTypeParameter.unwrap() is RawType) continue
                return OverridabilityStrategy.Result.UNKNOWN // generic signature type that is not raw
            }
        }

        val erasedSuper = superDescriptor.substitute(ExprKt.create(RawTypeSubstitutor()))
                ?: return OverridabilityStrategy.Result.UNKNOWN // substitution failed

        val substitutedSuper = if ((erasedSuper as? SimpleFunctionDescriptor)?.typeParameters?.isNotEmpty() == true) {
            (erasedSuper as SimpleFunctionDescriptor).newCopyBuilder().setTypeParameters(listOf()).build()!!
        } else {
            erasedSuper
        }

        val resultKind = OverridingUtil.DEFAULT.isOverridableBy(substitutedSuper, subDescriptor, false).kind

        return if (resultKind == OverridingUtil.Result.Kind.OVERRIDABLE) OverridabilityStrategy.Result.OVERRIDABLE else OverridabilityStrategy.Result.UNKNOWN
    }
}
