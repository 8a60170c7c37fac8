/*
 * Lists two sign-in providers and a fallback, each tied to a domain string.
 */
package unnamed

enum class AuthProvider(val domain: String) {
	GOOGLE("google.com"),
	FACEBOOK("facebook.com"),
	UNKNOWN("unknown")
}
