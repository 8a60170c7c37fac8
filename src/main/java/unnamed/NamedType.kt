package unnamed

sealed class NamedType {
    object LoadingState : NamedType()
    object IdleState : NamedType()

    // The text of a state is the qualified name of its class.
    final override fun toString(): String {
        /**
         * Throws when the class has no qualified name, as for local or anonymous classes.
         */
        return javaClass.kotlin.qualifiedName!!
    }

    // The hash code follows the state's text.
    final override fun hashCode(): Int {
        return toString().hashCode()
    }
}
