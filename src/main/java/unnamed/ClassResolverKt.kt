package unnamed

/**
 * Null when nothing is found or the classifier is not a CourseDescriptor.
 */
fun getClassDescriptor(module: TypeDescriptor, classId: ClassId2): CourseDescriptor? {
    val classifier = findClassifier(module, classId)
    if (classifier is CourseDescriptor) {
        return classifier
    }
    return null
}

/**
 * Looks the classifier up in the module's resolution anchor first, if there is one,
 * and then in [module] itself.
 */
fun findClassifier(module: TypeDescriptor, classId: ClassId2): ClassifierDescriptor? {
    val anchorProvider = module.getCapability(ModuleCapabilities.ANCHOR_PROVIDER) as AnchorProvider?
    val anchor = anchorProvider?.getAnchor()
    if (anchor == null) {
        return lookUpClassifier(module, classId)
    }
    // The anchor wins when both define the class; the module is tried only when the anchor has
    // none.
    return lookUpClassifier(anchor, classId) ?: lookUpClassifier(module, classId)
}

// Walks from the top-level class of the package down through the nested classes.
private fun lookUpClassifier(module: TypeDescriptor, classId: ClassId2): ClassifierDescriptor? {
    val packageView = module.getPackage(classId.getPackageFqName())
    // Example: for Outer.Inner the segments are [Outer, Inner]; Outer is found in the package
    // scope, and Inner among Outer's nested classes.
    val segments: List<Name> = classId.getRelativeClassName().fqName.pathSegments()
    var classifier: ClassifierDescriptor? = (packageView.getMemberScope() as ScopeBase)
        .getContributedClassifier(segments.first(), LookupLocation.FROM_DESERIALIZATION)
    if (classifier == null) {
        return null
    }
    for (name in segments.subList(1, segments.size)) {
        // Only class descriptors have nested scopes, so any other classifier ends the walk with
        // null.
        if (classifier !is CourseDescriptor) {
            return null
        }
        classifier = classifier.getInnerClassesScope()
            .getContributedClassifier(name, LookupLocation.FROM_DESERIALIZATION) as? CourseDescriptor
        if (classifier == null) {
            return null
        }
    }
    return classifier
}

/**
 * Looks the class up in [module]; if it is not there, asks [resolver] for it,
 * passing a zero for every nesting level of [classId].
 */
fun resolveClassDescriptor(
    module: TypeDescriptor,
    classId: ClassId2,
    resolver: ClassDescriptorResolver
): CourseDescriptor {
    val descriptor = getClassDescriptor(module, classId)
    if (descriptor != null) {
        return descriptor
    }

    // One zero per nesting level: for A.B.C the sequence is A.B.C, A.B, A, giving [0, 0, 0].
    return resolver.resolveClass(
        classId,
        generateSequence(classId, OuterClassIdGetter)
            .map(ZeroDepthSelector)
            .toList()
    )
}

object OuterClassIdGetter : kotlin.jvm.functions.Function1<ClassId2, ClassId2?> {
    override fun invoke(id: ClassId2): ClassId2? = id.getOuterClassId()
}

object ZeroDepthSelector : kotlin.jvm.functions.Function1<ClassId2, Int> {
    override fun invoke(id: ClassId2): Int = 0
}
