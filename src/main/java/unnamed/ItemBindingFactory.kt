/*
 * Function that pairs each item with the binder's target in a new ItemBinding.
 */
package unnamed

class ItemBindingFactory(private val binder: ItemBinder) : (Item) -> ItemBinding {

    override fun invoke(item: Item): ItemBinding {
        return ItemBinding(binder.target, item)
    }
}
