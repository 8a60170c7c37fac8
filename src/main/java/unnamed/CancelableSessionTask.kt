package unnamed

 class CancelableSessionTask(
    val host: ContactRepository,
    nameFormatter: ContactNameFormatter
) : BaseContactsViewModel(
    host,
    nameFormatter,
    DefaultOptions2()
) {

    /**
     * Always reports not cancelable, whatever BaseContactsViewModel would otherwise return.
     */
    override val isCancelable: Boolean
        get() = false

}
