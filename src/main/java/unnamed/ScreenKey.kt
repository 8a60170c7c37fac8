package unnamed

/**
 * Names one fragment result: the sender posts under [requestKey] and the listener registers under
 * the same string. [T] is the type of the value that travels with an ok result.
 */
open class ScreenKey<T>(key: String?) {

    val key: String = checkNotNull(key) { "A fragment result key needs a name" }

    val requestKey: String
        get() = key

    override fun toString(): String = "ScreenKey($key)"
}

/** The alert and dialog events name the same fragment-result key as ResultBase. */
typealias ResultBase<T> = ScreenKey<T>
