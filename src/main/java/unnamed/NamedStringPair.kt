/*
 * An ApiError subtype that passes its key and value strings directly to ApiError.
 */
package unnamed

class NamedStringPair(key: String, value: String): ApiError(key, value)
