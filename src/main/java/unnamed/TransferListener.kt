package unnamed

/**
 * The app review interactor (AppReviewInteractorImpl): onResult carries the success flag together
 * with the ended call.
 */
interface TransferListener {
    fun requestReviewOnSmsDelivered()
    fun requestReviewOnSmsIsRead()
    fun requestReviewOnNumberWasBought()
    /** The rate prompt after good calls. */
    fun requestReviewDialog()
    fun onResult(success: Boolean, result: TransferResult)
}
