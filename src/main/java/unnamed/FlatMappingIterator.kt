package unnamed

/**
 * Итератор для [FlatMappingSequence]:
 *  - берёт нижестоящий итератор sequence-слоя
 *  - преобразует каждый элемент через transformer
 *  - выбирает итератор через iteratorSelector
 *  - раскрывает и возвращает элементы по одному
 */
class FlatMappingIterator<T, R, E>(
    private val parent: FlatMappingSequence<T, R, E>
) : Iterator<E> {

    private val iterator: Iterator<T> = parent.sequence.iterator()
    private var currentIterator: Iterator<E>? = null

    /**
     * Внутреннее состояние:
     *  0 → состояние ещё не проверено (начальное)
     *  1 → currentIterator содержит элементы → есть next
     *  2 → достигнут конец
     */
    private var state: Int = 0

    private fun advance(): Boolean {
        // 1. Если текущий итератор есть и имеет элементы — используем его
        val cur = currentIterator
        if (cur != null && cur.hasNext()) {
            state = 1
            return true
        }

        // 2. Иначе берём новый элемент из sequence
        while (iterator.hasNext()) {
            val element = iterator.next()
            val mapped = parent.transformer(element)
            val sub = parent.iteratorSelector(mapped)
            // Empty sub-iterators are skipped, so transformer may run on several elements before
            // one yields.
            if (sub.hasNext()) {
                currentIterator = sub
                state = 1
                return true
            }
        }

        // 3. больше ничего нет
        state = 2
        // State 2 is final, so later hasNext calls return false without touching sequence.
        currentIterator = null
        return false
    }

    override fun hasNext(): Boolean {
        return when (state) {
            1 -> true
            2 -> false
            else -> advance()
        }
    }

    override fun next(): E {
        // next without a prior hasNext still advances by itself.
        if (state == 2) throw NoSuchElementException()
        if (state == 0) {
            if (!advance()) throw NoSuchElementException()
        }
        // Reset to 0 so the next hasNext re-checks currentIterator, which may be exhausted after
        // this element.
        state = 0
        return currentIterator!!.next()
    }
}
