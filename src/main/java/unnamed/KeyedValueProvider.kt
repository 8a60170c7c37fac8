/*
 * A read-only delegate that returns the entry stored under its id in the owner's array map.
 * thisRef must be an ArrayMapOwner.
 */
package unnamed

class KeyedValueProvider<K, V : Any, T : V>(id: Int) : ArrayMapOwner.Accessor<K, V, T>(id), ReadOnlyProperty<Any?, V?> {
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V? {
        return (thisRef as ArrayMapOwner).arrayMap().get(id)
    }
}
