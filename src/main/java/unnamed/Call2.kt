/*
 * Describes a cancellable, cloneable HTTP call that runs either synchronously or via callback,
 * plus a factory that creates calls from requests.
 */
package unnamed

import java.io.IOException

interface Call2 : Cloneable {

    fun cancel()

    @Throws(IOException::class)
    fun execute(): HttpResponse

    fun enqueue(callback: NetworkResponseCallback)

    fun request(): HttpRequest

    fun isCanceled(): Boolean

    fun interface CallFactory {

        fun newCall(request: HttpRequest): Call2
    }
}
