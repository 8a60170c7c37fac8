/*
 * Gives the remote fetch of all messages a suspending wrapper that always passes false.
 */
package unnamed

/**
 * Returns whatever getAllMessagesRemote returns when it is called with false as its only argument.
 */
internal suspend fun MessagesRepositoryImpl.getAllMessagesRemoteContinuation() =
    getAllMessagesRemote(false)
