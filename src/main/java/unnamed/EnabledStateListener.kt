/*
 * For an expired number that still has voicemail enabled, clears its VIP flag through the view
 * model's contacts repository and passes the result to handleResult; otherwise does nothing.
 */
package unnamed

class EnabledStateListener(private val viewModel: VoicemailsViewModel) {
    suspend operator fun invoke(userPhoneNumber: UserPhoneNumber) {
        if (userPhoneNumber.status == ExpiryState.EXPIRED &&
            userPhoneNumber.voiceMailEnabled)
        {
            with(viewModel) {
                val result = contactsRepository.updateFlag(
                    number =  userPhoneNumber.number,
                    isVipFlagEnabled = false
                )

                handleResult(result)
            }
        }
    }
}
