package unnamed

internal suspend fun ContactDetailsViewModel.deleteContact() {
    // Loading is switched on here and cleared on both success and failure.
    loadingFlag.updateState(null, true)
    phoneNumberRepository.deleteContact(args.contactId)
        .onSuccess {
            loadingFlag.updateState(null, false)
            navigateBack()
        }
        .onFailure { loadingFlag.updateState(null, false); showError(it) }
}
