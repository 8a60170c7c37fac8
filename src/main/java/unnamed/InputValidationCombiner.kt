/*
 * Combines form text with contact activity; a null contact counts as not valid.
 */
package unnamed

internal object InputValidationCombiner {
    fun combine(form: SearchInput, contact: UserPhoneNumber?) =
        ValidationData(
            formText = form.getText(),
            isValidContact = contact?.isActiveStatus ?: false
        )
}
