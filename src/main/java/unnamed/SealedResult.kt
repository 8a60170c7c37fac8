/*
 * Sealed result type; Empty is a singleton case carrying no data.
 */
package unnamed

sealed class SealedResult {
    object Empty : SealedResult()
}
