/*
 * Suspending shortcut that runs sendAndMarkCallsAsRead on the repository with a null argument.
 */
package unnamed

suspend fun RecentsRepositoryImpl.sendAndMarkCallsAsRead() = sendAndMarkCallsAsRead(null)
