/*
 * Holds a character constant whose type is the mapper's primitive char type and whose text form
 * shows its code point plus a readable escape or glyph.
 */
package unnamed

internal class CharLiteral(value: Any) : AbstractScopeBase(value) {
    override fun getType(module: TypeDescriptor): KotlinType {
        val mapper: CategoryMapper = module.categoryMapper()
        return mapper.primitiveType(CategoryType.CHAR)
    }

    override fun toString(): String {
        val char = value as Char
        return String.format("\\u%04X ('%s')", *arrayOf(Integer.valueOf(char.toInt()), when (char.toInt()) {
            8 -> "\\b"
            9 -> "\\t"
            10 -> "\\n"
            12 -> "\\f"
            13 -> "\\r"
            // Unassigned, control, format, private-use, surrogate, space and line separators print as "?".
            else -> when (Character.getType(char).toByte()) {
                0.toByte(), 13.toByte(), 14.toByte(), 15.toByte(), 16.toByte(), 18.toByte(), 19.toByte() -> "?"
                else -> char.toString()
            }
        }))
    }
}
