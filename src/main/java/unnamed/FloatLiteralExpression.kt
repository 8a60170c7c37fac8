/*
 * Holds a float constant, reports the module's primitive float type, and prints itself as a
 * toFloat() call.
 */
package unnamed

class FloatLiteralExpression(value: Float) : BaseCoroutineInfo<Float>(value) {
    override fun getType(module: TypeDescriptor): KotlinType {
        return module.getTypeConstructor().getPrimitiveType(CategoryType.FLOAT)
    }

    override fun toString(): String {
        return "$value.toFloat()"
    }
}
