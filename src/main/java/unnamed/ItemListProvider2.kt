/*
 * Adds settings, an enabled flag and item entries to both parent interfaces.
 */
package unnamed

interface ItemListProvider2 : ClassHolder, TypeParameterHolder {
    val settings: AnnotatedTypeBase
    val isEnabled: Boolean
    val items: List<ItemListEntry>
}
