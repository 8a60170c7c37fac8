package unnamed

/**
 * Told the subscriptions the store holds for this account, once they have been read.
 */
interface HistoryListener {
    fun onHistoryRestored(list: ArrayList<PurchaseInfo>)
}
