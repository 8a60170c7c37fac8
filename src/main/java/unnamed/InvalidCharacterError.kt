/*
 * Defines an error type that hands n42 one fixed invalid-character type string.
 */
package unnamed

class InvalidCharacterError : n42("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")
