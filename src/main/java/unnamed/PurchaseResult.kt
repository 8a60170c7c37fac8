package unnamed

/** Whether the store's purchase flow could be started. */
enum class PurchaseResult {
    SUCCESS,
    FAILURE,
}
