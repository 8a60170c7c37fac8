package unnamed

/** The integrity check could not reach its service; MainActivity then shows the integrity dialog without its button. */
class UnavailableException(message: String? = null) : Exception(message)
