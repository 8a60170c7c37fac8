package unnamed

/**
 * The answer to the billing connection error alert, sent under one shared key.
 */
class BillingConnectionErrorEvents(name: String) : ResultBase<Unit>(name) {
    companion object {
        val instance = BillingConnectionErrorEvents("BillingConnectionError")
    }
}
