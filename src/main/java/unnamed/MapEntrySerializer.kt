/*
 * Serializes a Map.Entry as a one-pair map structure. KeyValueSerializer drives encoding and
 * decoding through the key/value accessors and toResult.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal class MapEntrySerializer<K, V>(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
) :
    KeyValueSerializer<K, V, Map.Entry<K, V>>(keySerializer, valueSerializer) {
    /**
     * The MAP kind with key and value elements lets formats write the entry like a map holding a
     * single pair.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "kotlin.collections.Map.Entry",
        StructureKind.MAP
    ) {
        element("key", keySerializer.descriptor)
        element("value", valueSerializer.descriptor)
    }

    override val Map.Entry<K, V>.key: K get() = this.key
    override val Map.Entry<K, V>.value: V get() = this.value
    /**
     * On decode, the key and value that were read are rebuilt into a MapEntry.
     */
    override fun toResult(key: K, value: V): Map.Entry<K, V> {
        return MapEntry(key, value)
    }

    /**
     * Being a data class, two entries are equal when both their keys and their values are equal.
     */
    data class MapEntry<out K, out V>(
        override val key: K,
        override val value: V
    ) : Map.Entry<K, V> {
        override fun toString(): String = "MapEntry(key=$key, value=$value)"
    }
}
