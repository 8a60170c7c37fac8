package unnamed

/**
 * onResult carries the success flag together with the result.
 */
interface TransferListener {
    fun onStart()
    fun onCancel()
    fun onStop()
    fun onResult(success: Boolean, result: TransferResult)
}
