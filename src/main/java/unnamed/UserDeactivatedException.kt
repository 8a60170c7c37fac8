package unnamed

/**
 * An ApiError built from a reason and a description, passed on unchanged.
 */
class UserDeactivatedException(
    reason: String,
    description: String
) : ApiError(reason, description)
