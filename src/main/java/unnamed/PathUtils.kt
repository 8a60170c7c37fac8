package unnamed

/** Joins file path parts; a part's leading separator is not doubled. */
object PathUtils {
    fun join(first: String, second: String): String =
        first.trimEnd('/') + "/" + second.trimStart('/')
}
