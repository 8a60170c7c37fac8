/*
 * Built-ins whose descriptor filter accepts everything, with one shared instance built on its own
 * DescriptorFactory2, on which freeze(true) is called once when the companion initializes.
 */
package unnamed

class FallbackBuiltIns(storageManager: DescriptorFactory2) : CategoryMapper(storageManager) {

    override fun getFilter(): DescriptorFilter = DescriptorFilter.AcceptAllFilter

    companion object {
        @JvmField
        val INSTANCE: FallbackBuiltIns = FallbackBuiltIns(DescriptorFactory2("FallbackBuiltIns")).apply {
            freeze(true)
        }
    }
}
