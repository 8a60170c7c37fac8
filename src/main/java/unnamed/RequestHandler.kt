/*
 * Suspending contract for sending a URL entry's request, once or with retries.
 */
package unnamed

interface RequestHandler {

    suspend fun sendRequest(requestEntry: UrlEntry): Any?

    suspend fun sendRequestWithRetry(requestEntry: UrlEntry): Any?
}
