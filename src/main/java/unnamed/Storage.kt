package unnamed

/**
 * Suspending key-value storage for string values.
 */
public interface Storage {
    /**
     * Both calls suspend, so they must be made from a coroutine.
     */
    public suspend fun read(key: String): String?
    public suspend fun write(key: String, value: String)
}
