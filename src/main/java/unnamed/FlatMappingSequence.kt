package unnamed

/**
 * Последовательность, которая преобразует каждый элемент исходной
 * последовательности через transformer, выбирает для результата итератор
 * через iteratorSelector и отдаёт элементы этих итераторов по очереди.
 *
 * Каждый вызов .iterator() создаёт новый итератор на базе этих трёх полей.
 */
class FlatMappingSequence<T, R, E>(
    val sequence: Sequence<T>,
    val transformer: (T) -> R,
    val iteratorSelector: (R) -> Iterator<E>
) : Sequence<E> {

    /**
     * Each call starts a fresh pass over sequence, so this can be iterated again only if sequence
     * can.
     */
    override fun iterator(): Iterator<E> {
        return FlatMappingIterator(this)
    }
}
