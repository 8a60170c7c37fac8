/*
 * Defines a result key named CallsFromFreeNumberKey that carries no payload.
 */
package unnamed

class CallsFromFreeNumberKey(key: String) : ResultBase<Unit>(key) {

    companion object {
        val CALLS_FROM_FREE_NUMBER_KEY = CallsFromFreeNumberKey("CallsFromFreeNumberKey")
    }
}
