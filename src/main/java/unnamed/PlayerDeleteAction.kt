/*
 * Removes the view model's message from the repository and then reports the deletion.
 */
package unnamed

class PlayerDeleteAction(
    private val playerViewModel: PlayerViewModel,
) {

    suspend operator fun invoke() {
        // clearById runs before deleteById for the same id. onDeleted is called only if neither
        // call throws.
        val id = playerViewModel.args.messageId.also { id ->
            playerViewModel.repository.clearById(id)
            playerViewModel.repository.deleteById(id)
        }
        playerViewModel.onDeleted()
    }

}
