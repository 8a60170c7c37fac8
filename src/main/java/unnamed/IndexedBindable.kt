/*
 * Something that takes a position index and binds to an optional item.
 */
package unnamed

interface IndexedBindable {
    fun setIndex(index: Int)

    fun bindTo(item: BindingModel.Item?)
}
