package unnamed

class ScreenContext(
    val context: ValueHolder2,
    val dispatcher: ScreenDispatcher,
    val key: KClass<*>,
    val parent: ScreenNode?,
    val listener: ParametersHolder2?
) {
    init {
        // Both values are computed eagerly and not kept.
        xw3.a(key)
        // Kotlin's nullable toString does not throw when parent is null.
        parent.toString()
    }

    var callback: BackCallback? = null
}
