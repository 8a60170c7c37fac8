package unnamed

/**
 * The parameters of an analytics event that carries a single key and value.
 */
object EventParams {

    @JvmStatic
    fun create(key: String, value: String): Map<String, String> = mapOf(key to value)
}
