/*
 * Keeps an optional name and an array of raw values. toArgumentList wraps each element as a
 * NamedItem chosen by its runtime kind; nested arrays become ArrayValue again, recursively.
 */
package unnamed

class ArrayValue(
    name: Name?,
    val values: Array<out Any>
) : NamedBase(name),  NamedItem {

    /**
     * Enums are checked first, then annotations, arrays and classes. Anything else, such as a
     * String or Int, becomes a PrimitiveValue.
     */
    fun toArgumentList(): ArrayList<out NamedItem> = values.map {
        when {
            Enum::class.java.isAssignableFrom(it.javaClass) ->
                EnumValueHolder(name = null, value = it as Enum<*>)
            it is Annotation ->
                AnnotationValue(name = null, value = it)
            it is Array<*> -> {
                @Suppress("UNCHECKED_CAST")
                ArrayValue(name = null, values = it as Array<out Any>)
            }
            it is Class<*> -> ClassObjectValue(name = null, value = it)
            else ->
                PrimitiveValue(name = null, value = it)
        }
    } as ArrayList<out NamedItem>
}
