/*
 * Declares a contract for supplying a NoState.Initial instance through getBuilder.
 */
package unnamed

interface BuilderProvider {

    fun getBuilder(): NoState.Initial
}
