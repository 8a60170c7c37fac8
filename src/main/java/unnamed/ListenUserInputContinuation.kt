/*
 * Validates raw input as a non-imported contact and pairs the result with the input's id.
 */
package unnamed

private suspend fun NewCallBottomSheetViewModel.listenUserInput(input: RawInputWithId) =
    contactsRepository.validate(input.input, isImportedContact = false) to input.id
