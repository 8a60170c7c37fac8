/*
 * A StrategyProvider whose getStrategy always returns SealedResult.Empty.
 */
package unnamed

class DefaultStrategyProvider : StrategyProvider {
    override fun getStrategy() = SealedResult.Empty
}
