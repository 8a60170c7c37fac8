/*
 * An ApiError subtype that forwards its title and description unchanged.
 */
package unnamed

class StringPairModel(
    title: String,
    description: String
) : ApiError(title, description)
