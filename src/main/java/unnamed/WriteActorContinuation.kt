/*
 * Builds a suspend lambda that forwards each received message to the store's postMessage.
 */
package unnamed

fun <T : Any> writeActor(store: DataStoreImpl<T>): suspend (Message<T>) -> Unit = { message ->
    store.postMessage(
        message
    )
}
