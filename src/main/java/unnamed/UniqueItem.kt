package unnamed

/**
 * A list item that is told apart from the others by its id.
 */
interface UniqueItem<K> {
    val id: K
}
