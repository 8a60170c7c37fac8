/*
 * Static helpers that build, copy and extend maps from pairs. They pick the smallest form that
 * fits: the shared EmptyReadOnlyMap for no entries, a singleton map for one, and otherwise a
 * LinkedHashMap sized by MapHelpers.capacityFor.
 */
package unnamed

import java.util.Collections

open class MapUtils : MapHelpers {
    constructor() : super(0)

    constructor(value: Int) : super(0)

    @Suppress("UNCHECKED_CAST")
    companion object {
        // A null value alone doesn't mean the key is missing, because containsKey tells a key
        // mapped to null apart from an absent one; for {a=null}, key "a" returns null while "b"
        // throws NoSuchElementException.
        @JvmStatic
        fun <K, V> requireValue(map: Map<K, V>, key: K): V {
            // a map with a default supplies that value instead of failing
            if (map is DefaultValueMap<*, *> && !map.containsKey(key)) {
                return map.implicitDefault() as V
            }
            val value = map[key]
            if (value == null && !map.containsKey(key)) {
                throw NoSuchElementException("Key $key is missing in the map.")
            }
            return value as V
        }

        @JvmStatic
        fun <K, V> hashMapOfPairs(vararg pairs: Pair<K, V>): HashMap<K, V> {
            val map = HashMap<K, V>(MapHelpers.capacityFor(pairs.size))
            putPairs(map, pairs)
            return map
        }

        // Keeps insertion order, and with no pairs returns the shared empty map instead of
        // allocating.
        @JvmStatic
        fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> {
            if (pairs.size > 0) {
                val map = LinkedHashMap<K, V>(MapHelpers.capacityFor(pairs.size))
                putPairs(map, pairs)
                return map
            }
            return EmptyReadOnlyMap as Map<K, V>
        }

        // Unlike mapOfPairs, this always allocates a mutable LinkedHashMap, even for zero pairs.
        @JvmStatic
        fun linkedMapOfPairs(vararg pairs: Pair<*, *>): LinkedHashMap<Any?, Any?> {
            val map = LinkedHashMap<Any?, Any?>(MapHelpers.capacityFor(pairs.size))
            putPairs(map, pairs)
            return map
        }

        // With two or more entries the argument itself is returned, not a copy, so later changes
        // to it show through; with one entry the result is an immutable singleton.
        @JvmStatic
        fun compactMap(map: LinkedHashMap<*, *>): Map<*, *> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    return map
                }
                val entry = map.entries.iterator().next()
                return Collections.singletonMap(entry.key, entry.value)
            }
            return EmptyReadOnlyMap as Map<*, *>
        }

        // On a shared key the value from other wins, while order follows map first: {a=1} merged
        // with {a=2, b=3} gives {a=2, b=3}.
        @JvmStatic
        fun mergeMaps(map: Map<*, *>, other: Map<*, *>): LinkedHashMap<Any?, Any?> {
            val merged = LinkedHashMap<Any?, Any?>(map)
            merged.putAll(other)
            return merged
        }

        // Never changes map: an empty input yields a singleton, and any other input yields a copy
        // with the pair added or replaced.
        @JvmStatic
        fun <K, V> withPair(map: Map<out K, V>, pair: Pair<K, V>): Map<K, V> {
            if (map.isEmpty()) {
                return MapHelpers.singletonMapOf(pair) as Map<K, V>
            }
            val result = LinkedHashMap<K, V>(map)
            result.put(pair.first, pair.second)
            return result
        }

        // A repeated key overwrites the earlier value, so (a to 1, a to 2) gives {a=2}.
        @JvmStatic
        fun <K, V> putPairs(map: HashMap<K, V>, pairs: Array<out Pair<K, V>>) {
            for (pair in pairs) {
                map.put(pair.first, pair.second)
            }
        }

        // Every element must be a Pair, or the loop throws ClassCastException.
        @JvmStatic
        fun putPairList(map: LinkedHashMap<Any?, Any?>, list: ArrayList<*>) {
            for (pair in list as ArrayList<Pair<*, *>>) {
                map.put(pair.first, pair.second)
            }
        }

        // Follows the same size rule as mapOfPairs: zero elements give the empty map, one gives a
        // singleton, and more give a LinkedHashMap.
        @JvmStatic
        fun mapOfPairList(list: ArrayList<*>): Map<*, *> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    val map = LinkedHashMap<Any?, Any?>(MapHelpers.capacityFor(list.size))
                    putPairList(map, list)
                    return map
                }
                return MapHelpers.singletonMapOf(list[0] as Pair<*, *>) as Map<*, *>
            }
            return EmptyReadOnlyMap as Map<*, *>
        }

        // Unlike compactMap, this copies whenever there are two or more entries, so the result
        // never follows later changes to the source.
        @JvmStatic
        fun <K, V> copyReadOnly(map: Map<out K, V>): Map<K, V> {
            val size = map.size
            if (size != 0) {
                if (size != 1) {
                    return LinkedHashMap<K, V>(map)
                }
                val entry = map.entries.iterator().next()
                return Collections.singletonMap(entry.key, entry.value)
            }
            return EmptyReadOnlyMap as Map<K, V>
        }

        @JvmStatic
        fun copyMutable(map: Map<*, *>): LinkedHashMap<Any?, Any?> {
            return LinkedHashMap<Any?, Any?>(map)
        }
    }
}
