/*
 * Converts a map into a list of key-value pairs in the map's iteration order, through a static
 * helper that Java callers reach as MapPairs.toPairList.
 */
package unnamed

public open class MapPairs : MapsBase(0) {

    public companion object {

        @JvmStatic
        public fun <K,V> toPairList(map: Map<out K, V>): List<Pair<K, V>> {
            if (map.size == 0) {
                return emptyList()
            }
            val iterator = map.entries.iterator()
            if (!iterator.hasNext()) {
                return emptyList()
            }
            val first = iterator.next()
            // A one-entry map gets a single-element listOf result. Larger maps get an ArrayList
            // presized to map.size, which the do-while fills after the first entry already taken.
            if (!iterator.hasNext()) {
                return listOf(first.key to first.value)
            }
            val result = ArrayList<Pair<K, V>>(map.size)
            result.add(first.key to first.value)
            do {
                val entry = iterator.next()
                result.add(entry.key to entry.value)
            } while (iterator.hasNext())
            return result
        }
    }
}
