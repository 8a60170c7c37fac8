/*
 * Maps int keys to values in two parallel arrays kept sorted by key, so lookups use binary search
 * over the first count slots. A slot holding ArrayCompactor.TOMBSTONE counts as empty: get returns
 * null for it, and put can reuse it in place. While needsCompaction is set, size, keyAt and
 * valueAt call ArrayCompactor.compact first, and put does the same when the arrays are full.
 * Indexes therefore refer to the compacted layout. toString reads through those index methods.
 */
package unnamed

class IntStore<E>
    @JvmOverloads
    constructor(initialCapacity: Int = 0) : Cloneable {

        /**
         * Sorted ascending within [0, count); slots past count are unused spare room.
         */
        var keys: IntArray
        var values: Array<Any?>

        init {
            // The requested capacity is not used; the store always starts with room for ten entries
            val n = idealIntArraySize(10)
            keys = IntArray(n)
            values = arrayOfNulls(n)
        }
        var needsCompaction: Boolean = false
        /**
         * Number of used slots, including tombstoned ones that have not been compacted away.
         */
        var count = 0
        fun get(key: Int): E? {
            // A negative result means the key is absent.
            val i = binarySearchInts(count, key, keys)
            return if (i < 0 || values[i] === ArrayCompactor.TOMBSTONE) null else values[i] as E
        }
        fun keyAt(index: Int): Int {
            if (needsCompaction) {
                ArrayCompactor.compact(this)
            }
            return keys[index]
        }
        fun put(key: Int, value: E) {
            var i = binarySearchInts(count, key, keys)
            if (i >= 0) {
                values[i] = value
            } else {
                // The inverse gives the insertion point. With keys [2, 5], key 4 searches to -2,
                // which inverts to 1.
                i = i.inv()
                // keys[i] is the first key above the new one, so writing the new key over a
                // tombstone there keeps the order.
                if (i < count && values[i] === ArrayCompactor.TOMBSTONE) {
                    keys[i] = key
                    values[i] = value
                    return
                }
                // Compaction moves entries, so the insertion point is searched again afterwards.
                if (needsCompaction && count >= keys.size) {
                    ArrayCompactor.compact(this)
                    i = binarySearchInts(count, key, keys).inv()
                }
                if (count >= keys.size) {
                    // The arrays grow only when every slot is in use, to the size
                    // idealIntArraySize gives for count + 1.
                    val n = idealIntArraySize(count + 1)
                    keys = keys.copyOf(n)
                    values = values.copyOf(n)
                }
                // The tail from i to count shifts one slot right to open position i.
                if (count - i != 0) {
                    keys.copyInto(keys, i + 1, i, count)
                    values.copyInto(values, i + 1, i, count)
                }
                keys[i] = key
                values[i] = value
                count++
            }
        }
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): IntStore<E> {
            // The arrays are copied so the clone and the original change independently.
            val clone = super.clone() as IntStore<E>
            clone.keys = keys.clone()
            clone.values = values.clone()
            return clone
        }
        fun size(): Int {
            if (needsCompaction) {
                ArrayCompactor.compact(this)
            }
            return count
        }
        fun valueAt(index: Int): E {
            if (needsCompaction) {
                ArrayCompactor.compact(this)
            }
            if (index >= values.size) {
                throw ArrayIndexOutOfBoundsException()
            }
            return values[index] as E
        }
        override fun toString(): String {
            if (size() <= 0) {
                return "{}"
            }
            // The capacity is a guess of 28 characters per entry.
            val buffer = StringBuilder(count * 28)
            buffer.append('{')
            for (i in 0 until count) {
                if (i > 0) {
                    buffer.append(", ")
                }
                val key = keyAt(i)
                buffer.append(key)
                buffer.append('=')
                val value = valueAt(i)
                // A map that contains itself prints a marker instead of recursing.
                if (value !== this) {
                    buffer.append(value)
                } else {
                    buffer.append("(this Map)")
                }
            }
            buffer.append('}')
            return buffer.toString()
        }
    }
