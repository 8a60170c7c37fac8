/*
 * Collects, into an insertion-ordered set, each classifier in a scope that is a class and has a
 * direct supertype matching the given parent. When asked, it recurses into each class's
 * inner-class scope. The set keeps the first-found order and drops duplicates.
 */
package unnamed

class DescriptorCollector protected constructor() : StatementAdapter(0) {
    companion object {
        @JvmStatic
        fun collectDescriptors(
            parent: CourseDescriptor,
            result: LinkedHashSet<CourseDescriptor>,
            scope: MemberScope,
            isSupertypeScope: Boolean
        ) {
            // Only classifier descriptors are requested. Anything that still is not a
            // CourseDescriptor is skipped.
            for (descriptor in ResolutionScopes.DEFAULT.getContributedDescriptors(scope, DescriptorKindFilter.CLASSIFIERS, 2)) {
                if (descriptor !is CourseDescriptor) {
                    continue
                }
                // A descriptor needing refinement is resolved again by name. If the lookup yields
                // neither a class nor a holder, the descriptor is skipped through the null case.
                val classDescriptor = if (descriptor.needsRefinement()) {
                    // Look the class up again by name and follow type aliases to their class
                    when (val classifier = scope.findClassifier(descriptor.getName(), LookupLocation.WHEN_GET_ALL_DESCRIPTORS)) {
                        is CourseDescriptor -> classifier
                        is ClassifierHolder -> classifier.getClassDescriptor()
                        else -> null
                    }
                } else {
                    descriptor
                } ?: continue
                for (type in classDescriptor.typeConstructor().supertypes()) {
                    // The check compares against the parent's original descriptor. The break stops
                    // at the first matching supertype, so each class is tested once.
                    if (SupertypeChecks.isTypeOf(type, parent.original())) {
                        result.add(classDescriptor)
                        break
                    }
                }
                if (isSupertypeScope) {
                    // Recursion happens whether or not the outer class matched. It passes
                    // isSupertypeScope unchanged, so nested calls keep recursing.
                    collectDescriptors(parent, result, classDescriptor.innerClassesScope(), isSupertypeScope)
                }
            }
        }
    }
}
