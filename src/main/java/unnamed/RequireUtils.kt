package unnamed

internal object RequireUtils {

    // Looks up the entry registered for the qualifier, or fails through n1.a.
    fun <T : Any> requireDaoQuery(type: m1<T>, source: lx0, qualifier: String?): ry1<T> {
        return source.d().z0(qualifier, type.a())
            ?: n1.a(qualifier, type.a())
    }

    // Looks up the entry for the runtime class of the value, or fails through n1.a.
    fun <T : Any> requireDaoInstance(
        type: m1<T>,
        encoder: ua2,
        value: T
    ): du6<T> {
        // When simpleName is null, as for anonymous classes, the class's toString is passed as the
        // name.
        return encoder.d().A0(type.a(), value)
            ?: n1.a(value::class.simpleName ?: value::class.toString(), type.a())
    }
}
