package unnamed

/**
 * Stores id and name pairs for the loaded attachments.
 */
private suspend fun MessagesInteractorImpl.loadAttachmentsForMessages(messages: ArrayList<Message>) {
    // Keeps only attachments that did not fail and have a valid id
    val attachments = repository.loadAttachments(messages).mapNotNull { mediaItem ->
        if (mediaItem.status != MediaItem.Status.Failed && mediaItem.id != -1L) {
            mediaItem.id to mediaItem.name
        } else {
            null
        }
    }
    // Runs even when nothing passes the filter, so an empty list is saved.
    settings.saveAttachments(attachments)
}
