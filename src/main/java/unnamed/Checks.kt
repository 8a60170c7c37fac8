package unnamed

/** Fails loudly when the program is in a state that its caller can't carry on from. */
object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        if (!expression) fail(message)
    }
}
