/*
 * Receives the outcome of a Call2 as either a failure or a response.
 */
package unnamed

import java.io.IOException

internal interface NetworkResponseCallback {

	fun onFailure(call: Call2, e: IOException)

	@Throws(IOException::class)
	fun onResponse(call: Call2, response: HttpResponse)
}
