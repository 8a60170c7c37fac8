/*
 * An ApiError subtype that adds nothing, passing body and phase through.
 */
package unnamed

class StringPairHolder2(body: String, phase: String) : ApiError(body, phase)
