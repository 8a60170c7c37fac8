/*
 * A zero-argument suspend-lambda body that asks the owner's loader for items and yields one
 * result.
 */
package unnamed

internal class ItemsLoader(
    private val itemsOwner: ItemsOwner,
    private val query: ResolvedClassifier,
    private val parameters: ItemOptions,
    private val options: RequestContext,
    private val id: Int,
    private val offset: ProviderType
) : AbstractSuspendLambda(0), Function0<Any?> {
    /**
     * Returns the first loaded element, or null when the loader returns an empty result.
     */
    override fun invoke(): Any? =
        itemsOwner.source.repository.loader.load(
            query, parameters, options, id, offset
        ).firstOrNull()
}
