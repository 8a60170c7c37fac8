package unnamed

/**
 * Contacts view model variant that always reports enabled, using ChooseContactStateFactory.
 */
internal class EnabledSession(
    repository: ContactRepository,
    nameFormatter: ContactNameFormatter,
) : BaseContactsViewModel(repository, nameFormatter, ChooseContactStateFactory()) {

    override fun isEnabled() = true

    /** The contacts saved in the app, not the device's address book. */
    override fun isListed(contact: FullContactInfo) = contact.isRemoteContact
}
