/*
 * Closed set of four singleton states: idle, loading, success and failed.
 */
package unnamed

sealed class SealedMarker : MarkerBase() {
  object Idle : SealedMarker()
  object Loading : SealedMarker()
  object Success : SealedMarker()
  object Failed : SealedMarker()
}
