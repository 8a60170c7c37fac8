/*
 * ApiError subtype built from two string ids, passed straight to ApiError.
 */
package unnamed

class StringPairKey(
    firstId: String,
    secondId: String,
) : ApiError(firstId, secondId)
