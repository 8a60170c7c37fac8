package unnamed

/**
 * An incoming call that has not been answered yet: its id at the provider, both parties'
 * numbers, and the provider that offers it.
 */
interface CallInvitation {
    val id: String?
    val from: String?
    val to: String?
    val type: CallProviderType
}
