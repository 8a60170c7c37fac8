/*
 * Maps Kotlin callable descriptors to the JVM names of the built-in members they override, and
 * walks class and type hierarchies to do it. getBuiltinSignature finds a built-in ancestor through
 * findBuiltinOwner, then looks up its name in SpecialProperties or SpecialSignatures tables.
 * findFallbackOwner adds the collection-parameter case through CollectionParameterFilter.
 * isSubtypeOfWithSameConstructor climbs superclasses and relies on findCorrespondingSupertype, a
 * breadth-first search that substitutes type arguments along the path from subtype to supertype.
 */
package unnamed

import java.util.ArrayDeque
import java.util.Objects

/**
 * Returns null unless this member is built-in, findBuiltinOwner finds an ancestor, and that
 * ancestor's JVM name is listed in a table.
 */
fun CallableDescriptor.getBuiltinSignature(): String? {
    val builtinAncestor = (if (BuiltInsChecker.isBuiltIn(this)) findBuiltinOwner() else null) ?: return null
    val owner = Constants.propertyIfAccessor(builtinAncestor) ?: return null
    // A property owner is looked up by the qualified name of its first overridden member that
    // passes SpecialPropertyFilter.
    if (owner is PropertyDescriptor) {
        BuiltInsChecker.isBuiltIn(owner)
        val propertyDescriptor = Constants.firstOverridden(Constants.propertyIfAccessor(owner), SpecialPropertyFilter)
        if (propertyDescriptor != null) {
            val jvmName = SpecialProperties.JVM_NAMES_BY_FQ_NAME[Constants.qualifiedName(propertyDescriptor)]
            if (jvmName != null) return jvmName.asString()
        }
    } else if (owner is FunctionDescriptor) {
        // A function owner is looked up by its computed JVM signature, so no signature means no
        // name.
        val signature = JvmSignatures.computeSignature(owner)
        val jvmName = if (signature == null) null else SpecialSignatures.SIGNATURE_TO_JVM_NAME[signature] as Name?
        if (jvmName != null) return jvmName.asString()
    }
    return null
}

/**
 * Only members named in BUILTIN_SPECIAL_PROPERTIES, or whose propertyIfAccessor name is in
 * CONTACTS_CONTRACT_SPECIAL_CLASSES, are searched. Properties and accessors use SupertypeFilter,
 * functions use ConstructorFilter, and any other kind returns null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : CallableMemberDescriptor> T.findBuiltinOwner(): T? {
    if (name in SpecialSignatures.BUILTIN_SPECIAL_PROPERTIES ||
        Constants.propertyIfAccessor(this).name in SpecialProperties.CONTACTS_CONTRACT_SPECIAL_CLASSES
    ) {
        if (this is PropertyDescriptor || this is PropertyAccessorDescriptor) {
            return Constants.firstOverridden(this, SupertypeFilter) as T?
        }
        if (this is FunctionDescriptor) {
            return Constants.firstOverridden(this, ConstructorFilter) as T?
        }
    }

    return null
}

/**
 * If findBuiltinOwner finds nothing, only names in BUILTIN_SPECIAL_ONLY_FUNCTIONS go on to be
 * searched with CollectionParameterFilter.
 */
@Suppress("UNCHECKED_CAST")
fun <T : CallableMemberDescriptor> T.findFallbackOwner(): T? {
    findBuiltinOwner()?.let { return it }

    if (name !in SpecialSignatures.BUILTIN_SPECIAL_ONLY_FUNCTIONS) return null

    return Constants.firstOverridden(this, CollectionParameterFilter) as T?
}

/**
 * True when the nearest non-Java superclass of classDescriptor that has callable's containing
 * class as a supertype is not built-in; false when no superclass matches. The cast throws if
 * callable is not declared in a class.
 */
fun isSubtypeOfWithSameConstructor(classDescriptor: ClassDescriptor, callable: CallableMemberDescriptor): Boolean {
    val supertype = (callable.containingDeclaration as ClassDescriptor).defaultType
    var superClass = ClassHierarchy.superClassOf(classDescriptor)
    while (superClass != null) {
        // Java classes are skipped, but the walk continues above them.
        if (superClass !is JavaClassDescriptor) {
            if (findCorrespondingSupertype(superClass.defaultType, supertype) != null) {
                return !BuiltInsChecker.isBuiltIn(superClass)
            }
        }
        superClass = ClassHierarchy.superClassOf(superClass)
    }
    return false
}

/**
 * Walks the supertypes of [subtype] breadth-first.
 * @return [supertype] with type arguments substituted from [subtype] if [subtype] has it as a supertype, else null
 */
private fun findCorrespondingSupertype(subtype: KotlinType?, supertype: KotlinType): UnwrappedType? {
    // A null subtype is rejected with IllegalArgumentException before any search starts.
    if (subtype == null) {
        throw IllegalArgumentException(
            String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                "subtype",
                "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                "findCorrespondingSupertype"
            )
        )
    }
    // Each node keeps its type and the node it was reached from, so the path from a match back to
    // subtype can be replayed.
    val macDeque = ArrayDeque<SupertypeNode>()
    macDeque.add(SupertypeNode(subtype, null))
    val supertypeConstructor = supertype.constructor
    while (!macDeque.isEmpty()) {
        val info = macDeque.poll()
        var substitutedSuperType = info.type
        val currentConstructor = substitutedSuperType.constructor
        if (currentConstructor == null) {
            TypeCheckNullReporter.reportNull(3)
            throw NullPointerException()
        }
        if (supertypeConstructor == null) {
            TypeCheckNullReporter.reportNull(4)
            throw NullPointerException()
        }
        // A type whose constructor differs enqueues its direct supertypes, and the first match in
        // breadth-first order is returned.
        if (currentConstructor != supertypeConstructor) {
            for (immediateSupertype in currentConstructor.supertypes) {
                macDeque.add(SupertypeNode(Objects.requireNonNull(immediateSupertype), info))
            }
            continue
        }

        var isAnyMarkedNullable = substitutedSuperType.isMarkedNullable
        var current = info.parent
        // Walks from the match back to subtype, substituting each node's arguments. For example,
        // with A<X> : List<X>, the match List<X> reached from A<String> becomes List<String>.
        while (current != null) {
            val currentType = current.type
            // Non-invariant arguments are captured first, then approximated back to their upper bound
            substitutedSuperType = if (currentType.arguments.any { it.projectionKind != Variance.INVARIANT }) {
                CapturedTypeApproximation.approximate(
                    TypeSubstitutor.create(
                        CapturingSubstitutions.wrapWithCapturing(
                            ConstructorSubstitution.create(currentType.constructor, currentType.arguments)
                        )
                    ).substitute(substitutedSuperType, Variance.INVARIANT)
                ).upper as KotlinType
            } else {
                TypeSubstitutor.create(ConstructorSubstitution.create(currentType.constructor, currentType.arguments))
                    .substitute(substitutedSuperType, Variance.INVARIANT)
            }
            // The result is nullable if the match or any type on the path is marked nullable.
            isAnyMarkedNullable = isAnyMarkedNullable || currentType.isMarkedNullable
            current = current.parent
        }

        val substitutedConstructor = substitutedSuperType.constructor
        if (substitutedConstructor == null) {
            TypeCheckNullReporter.reportNull(3)
            throw NullPointerException()
        }
        if (substitutedConstructor != supertypeConstructor) {
            throw AssertionError(
                "Type constructors should be equals!\nsubstitutedSuperType: " +
                    TypeDebug.render(substitutedConstructor) + ", \n\nsupertype: " +
                    TypeDebug.render(supertypeConstructor) + " \n" +
                    (substitutedConstructor == supertypeConstructor)
            )
        }
        return TypeNullability.makeNullableAsSpecified(substitutedSuperType, isAnyMarkedNullable)
    }
    // Reached only when supertype's constructor appears nowhere in subtype's hierarchy.
    return null
}
