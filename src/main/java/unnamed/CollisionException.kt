package unnamed

/** The credential belongs to another account and nobody was signed in to switch from. */
class CollisionException(message: String) : Exception(message)
