package unnamed

interface ItemListProvider {
    fun getItemsFor(name: String): EmptyList

    /**
     * A default implementation that returns an empty list for any name.
     */
    object EmptyItemListProvider : ItemListProvider {
        /**
         * Shared stateless instance; the name argument is ignored.
         */
        override fun getItemsFor(name: String): EmptyList = EmptyList
    }
}
