/*
 * Single-method interface that turns a HandledError into any result, possibly null.
 */
package unnamed

fun interface Handler2 {

    fun handle(exception: HandledError): Any?
}
