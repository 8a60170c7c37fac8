/*
 * Looks up the country for the given code. If it is found, replaces the call input with that
 * country's flag, the code and the current number. If no country matches, the state stays
 * unchanged.
 */
package unnamed

class SelectCountryCoroutine(private val countryCode: String, private val viewModel: NewCallBottomSheetViewModel) {

    suspend operator fun invoke() {
        val countryCode = CountryCode(countryCode)
        val countryDb = viewModel.contactsRepository.findCountry(countryCode)
        if (countryDb != null) {
            // This cast requires the current state to be Input, and any other state throws
            // ClassCastException.
            val number = (viewModel.stateFlow.value as NewCallBottomSheetState.Input).input
            viewModel.updateCallState(
                updatedNumber = PhoneNumberInput(
                    flag = countryDb.countryCode,
                    countryCode = countryCode,
                    number = number.number.extractNumber()
                )
            )
        }
    }

    /**
     * Removes every '+', so "+44 20" becomes "44 20".
     */
    private fun String.extractNumber() = this.replace("+", "")
}
