package unnamed

 class CancelableSessionTask(
    val host: ContactRepository,
    nameFormatter: ContactNameFormatter
) : BaseContactsViewModel(
    host,
    nameFormatter,
    ChooseContactStateFactory()
) {

    /**
     * Always reports not cancelable, whatever BaseContactsViewModel would otherwise return.
     */
    override val isCancelable: Boolean
        get() = false

    /** The phone's contacts, not those saved in the app (the picker's second page). */
    override fun isListed(contact: FullContactInfo) = !contact.isRemoteContact

}
