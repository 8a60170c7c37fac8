/*
 * Serializes typed arrays by collecting decoded elements into an ArrayList builder and converting
 * it to an array at the end; the element class token supplies the runtime type that generic array
 * creation needs.
 */
package unnamed

class ObjectArrayAdapter<ElementKlass, Element : ElementKlass>(
        val elementClass: ClassToken<ElementKlass>,
        elementSerializer: MutableFlowHolder<Element>
) : CollectionSerializer<ElementKlass, ArrayList<ElementKlass>, Array<ElementKlass>>(elementSerializer) {

    override val descriptor: ResultWrapper = ArrayTypeDescriptor(elementSerializer.descriptor)

    override fun newBuilder(): ArrayList<ElementKlass> = ArrayList()

    override fun builderSize(builder: ArrayList<ElementKlass>) = builder.size

    override fun collectionIterator(collection: Array<ElementKlass>): Iterator<ElementKlass> = ArrayIterator2(collection)

    override fun Array<ElementKlass>.valuesSize() = size

    override fun Array<ElementKlass>.toBuilder(): ArrayList<ElementKlass> = throw NullPointerException()

    override fun toResult(builder: ArrayList<ElementKlass>): Array<ElementKlass> {
        // Reflection builds an array of the element's Java class at the builder's size, so three
        // elements give a length-3 array that toArray fills in place.
        val array = java.lang.reflect.Array.newInstance(elementClass.toJavaClass(), builder.size) as Array<ElementKlass>
        return builder.toArray(array)
    }

    override fun putElement(builder: ArrayList<ElementKlass>, index: Int, element: ElementKlass) {
        // add(index) shifts later elements and rejects an index above the size, so indices must
        // arrive without gaps.
        builder.add(index, element)
    }

}
