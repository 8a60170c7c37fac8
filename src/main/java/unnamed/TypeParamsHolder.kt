/*
 * Builds once, at first access, an abstract class descriptor in a stub package fragment with a
 * single in-variant type parameter T. The init block sets modality and visibility first. It then
 * installs the type parameter list together with a type constructor built from the same list.
 */
package unnamed

object TypeParamsHolder {
    val TYPE_PARAMETERS_HOLDER: ClassDescriptorBuilder

    init {
        val e = ErrorTypes.INSTANCE
        val b = ErrorTypes.unresolvedType
        val f = u67.f

        val holder = ClassDescriptorBuilder(
            PackageFragmentStub(b, f),
            u67.g.f(),
            SourceInfo.NONE
        )
        holder.modality = ModalityKind.ABSTRACT
        // A null default visibility reports through reportNull and then throws
        // NullPointerException.
        holder.visibility = VisibilityTypes.defaultVisibility ?: run {
            ClassDescriptorBuilder.reportNull(9)
            throw NullPointerException()
        }

        val typeParam = TypeParameterFactory.create(
            holder,
            VarianceKind.IN_VARIANCE,
            Identifier.of("T"),
            0,
            SourceInfo.NONE
        )

        val filtered = listOf(typeParam)
        // Type parameters may be set only once; if already present, initialization throws
        // IllegalStateException naming the holder.
        if (holder.typeParameters == null) {
            val list = ArrayList(filtered)
            holder.typeParameters = list
            // The constructor shares the same list object, so descriptor and constructor agree on
            // the parameters.
            holder.typeConstructor = ClassTypeConstructor(holder, list, holder.supertypes, holder.storageManager)
            val set = emptySet<ConstructorElement>()
            for (element in set) {
                (element as ConstructorEntry).setReturnType(holder.classType())
            }
            TYPE_PARAMETERS_HOLDER = holder
        } else {
            Failures.throwIllegalState(holder.getName(), "Type parameters are already set for ")
            throw IllegalStateException()
        }
    }
}
