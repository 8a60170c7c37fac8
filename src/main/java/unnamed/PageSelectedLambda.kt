/*
 * Sets the selected contacts tab to the one whose index matches the pager position, or NONE if
 * none does, then saves it under "ContactsSelectedTab".
 */
package unnamed

class PageSelectedLambda(
    private val viewModel: ChooseContactsTabViewModel,
    private val position: Int
) {

    suspend fun invoke() {
        val selectedTab = ChooseContactsTabViewModel.ContactsTab.Companion.all.find { contactsTab ->
            contactsTab.index == position
        } ?: ChooseContactsTabViewModel.ContactsTab.NONE
        viewModel.selectedTab.value = selectedTab
        viewModel.savedStateHandle.save(viewModel.selectedTab.value, "ContactsSelectedTab")
    }
}
