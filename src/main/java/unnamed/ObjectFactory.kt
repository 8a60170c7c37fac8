/*
 * Gives a new DefaultStrategyProvider on each invoke, typed as Any.
 */
package unnamed

object ObjectFactory : () -> Any {
    override fun invoke(): Any {
        return DefaultStrategyProvider()
    }
}
