/*
 * Yields one context holder built from the scope's context when it came from deserialization,
 * otherwise an empty list.
 */
package unnamed

internal class PendingActionLoader(private val state: DeserializedPackageMemberScope) :
    () -> List<ContextHolder> {
    override fun invoke(): List<ContextHolder> =
        if (state.fromDeserialization) {
            listOf(createContextHolder(state.context))
        } else {
            emptyList()
        }
}
