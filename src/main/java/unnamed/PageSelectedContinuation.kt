/*
 * Stores the contacts page chosen by index, sets it as an analytics user property, and tracks a
 * contacts-screen view for the device or app page.
 */
package unnamed

suspend fun onPageSelected(
    viewModel: ContactsTabViewModel,
    pageIndex: Int
) {
    // Set selected tabItem
    viewModel.pages.value = ContactsTab.values().find { it.index == pageIndex } ?: ContactsTab.NONE
    viewModel.analytics.setUserProperty(
        screenValue = viewModel.pages.value,
        name = "ContactsSelectedTab"
    )
    // Pages other than DEVICE and APP, including NONE, track no view.
    val contactSource = when (viewModel.pages.value) {
        ContactsTab.DEVICE -> ContactsAction.ContactSource.DEVICE
        ContactsTab.APP -> ContactsAction.ContactSource.APP
        else -> null
    }
    contactSource?.let {
        viewModel.contactsAnalytics()
            .track(ContactsAction.ViewContactsScreen(contactSource))
    }
}
