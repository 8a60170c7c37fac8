/*
 * Extension that sends a request to the given recipient with a new RequestHandler on each call.
 */
package unnamed

suspend fun RequestExecutor.sendRequest(to: String) {
    send(to, RequestHandler())
}
