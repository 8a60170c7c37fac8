/*
 * A constant that stands for an error. Reading its value always throws, and the final override
 * keeps subclasses from changing that. ConstantError reports an error type carrying its message
 * and prints as that message.
 */
package unnamed

abstract class ErrorValue(value: Any?) : ConstantValue(value) {
    final override fun getValueOrThrow(): Any? {
        throw UnsupportedOperationException()
    }

    class ConstantError(val message: String) : ErrorValue(Unit) {
        override fun getType(module: ModuleDescriptor): KotlinType {
            return ErrorUtils.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, message)
        }

        override fun toString(): String {
            return message
        }
    }
}
