/*
 * An ApiError subtype that passes both strings straight to ApiError.
 */
package unnamed

class TextPairException(
    e: String,
    listener: String,
) : ApiError(e, listener)
