package unnamed

/**
 * The server's checks of the app (IntegrityCheckRepository): a reCAPTCHA token ([read]) and an
 * app-integrity token with its request hash ([write]); each result is the server's verdict.
 */
public interface Storage {
    /**
     * Both calls suspend, so they must be made from a coroutine.
     */
    public suspend fun read(key: String): Result<Boolean>
    public suspend fun write(key: String, value: String): Result<Boolean>
}
