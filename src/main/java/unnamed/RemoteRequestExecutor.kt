/*
 * Sends mutationRequest's bytes to authRequest.c through postBytes and returns the decoded reply.
 * A zq9 is rethrown unchanged; any other exception is wrapped in a zq9 that carries its message.
 */
package unnamed

class RemoteRequestExecutor(
    private val rpcClient: CronetHttpClient,
) {
    suspend fun execute(authRequest: kr9, mutationRequest: mj9) =
        try {
            val url = authRequest.c
            val responsePayload = rpcClient.postBytes(url, mutationRequest.zzw())
            responsePayload.b(oj9.z())
        } catch (error: zq9) {
            throw error
        } catch (ex: Exception) {
            throw zq9(yq9.d, xq9.l, ex.message)
        }
}
