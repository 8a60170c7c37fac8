package unnamed

/**
 * The app review interactor (AppReviewInteractorImpl): onResult carries the success flag together
 * with the ended call.
 */
interface TransferListener {
    fun requestReviewOnSmsDelivered()
    fun requestReviewOnSmsIsRead()
    fun requestReviewOnNumberWasBought()
    fun onResult(success: Boolean, result: TransferResult)
}
