/*
 * Deletes one voicemail, by its id, from the view model's repository when invoked.
 */
package unnamed

class VoicemailDeleteAction(
    private val viewModel: VoicemailsViewModel,
    private val voicemail: CallData,
) {
    suspend operator fun invoke() {
        viewModel.repository.delete(voicemail.id)
    }
}
