package unnamed

/**
 * A call as the call providers report it: its id at the provider, both parties' numbers, and the
 * provider that carries it.
 */
interface ProviderCall {
    val id: String?
    val from: String?
    val to: String?
    val type: CallProviderType
}
