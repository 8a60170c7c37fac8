package unnamed

interface TimedActionController {
    val flow: ValueFlowWrapper<TimedActionModel?>
    /**
     * Action defaults to null, so a message can appear without one.
     */
    fun showMessage(
        message: String?,
        action: (() -> Unit)? = null
    )

    fun cancel()
}
