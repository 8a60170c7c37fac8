/*
 * fetchItems always succeeds and sorts stably, so items with equal keys keep their source order.
 * Labels are written to the token store, but loadLabel returns the constructor's name instead.
 */
package unnamed

/**
 * Item store that returns the source's items sorted by their keys.
 */
class NamedItemSourceImpl(
    private val name: String?,
    private val source: ItemSource,
    private val store: TokenStore
) : ItemStore {

    override suspend fun fetchItems(): Result<List<PhoneNumberCountryInfo>> {
        val moots = source.items
        val selector = ItemKeySelector(this)
        val comparator = ItemComparator(selector)
        val sorted = moots.sortedWith(comparator)
        return Result.success(sorted)
    }

    override suspend fun saveLabel(label: String) {
        store.saveToken(label)
    }

    override suspend fun loadLabel(): String? {
        return name
    }
}
