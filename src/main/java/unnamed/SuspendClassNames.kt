package unnamed

object SuspendClassNames  {
    /**
     * Fully qualified name of suspend in the kotlin package.
     */
    val suspendFqName = QualifiedName("kotlin.suspend")

    init {
        // the class id is built and discarded
        ClassIdentifier(BuiltInNames.kotlinPackage, SimpleName.identifier("suspend"))
    }
}
