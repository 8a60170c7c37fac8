package unnamed

/**
 * Adds an abstract value to ValueType, passing flag through unchanged.
 */
abstract class ValueHolder<T>(flag: Boolean) : ValueType<T>(flag) {
    abstract val value: T
}
