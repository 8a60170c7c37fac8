/*
 * Set operators that return new insertion-ordered LinkedHashSets sized through mapCapacity,
 * leaving the receiver unchanged.
 */
package unnamed

public operator fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    // only the first matching element is left out
    var removed = false
    for (item in this) {
        if (!removed && item == element) {
            removed = true
            continue
        }
        result.add(item)
    }
    return result
}

public operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    val elementsSize = (elements as? Collection<*>)?.size
    // When the size is unknown, as with a plain Iterable, the capacity guesses twice the
    // receiver's size; a 3-element set plus a 2-element list is sized for 5.
    val capacity = if (elementsSize != null) size + elementsSize else size * 2
    val result = LinkedHashSet<T>(mapCapacity(capacity))
    result.addAll(this)
    CollectionExtensions.addAllTo(elements, result)
    return result
}

public operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}
