/*
 * Compares two object arrays element by element, going down into nested arrays, much as
 * java.util.Arrays.deepEquals does, and also handles Kotlin unsigned arrays. The comparison is a
 * static companion function, so Java callers reach it as ArrayEquality.deepEquals without making
 * an instance.
 */
package unnamed

import java.util.Arrays

public open class ArrayEquality : ArrayEqualityBase {
    public constructor() : super(0)

    public constructor(value: Int) : super(0)

    public companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T> deepEquals(array1: Array<T>?, array2: Array<T>?): Boolean {
            // The same reference, including both arrays being null, counts as equal without
            // reading any elements.
            if (array1 === array2) return true
            if (array1 == null || array2 == null) return false
            if (array1.size != array2.size) return false
            for (i in array1.indices) {
                val elem1 = array1[i]
                val elem2 = array2[i]
                // Identical element references, including two nulls, pass without further checks.
                if (elem1 !== elem2) {
                    if (elem1 == null || elem2 == null) return false
                    else if (elem1 is Array<*> && elem2 is Array<*>) {
                        // Nested object arrays recurse, so arrayOf(arrayOf(1)) equals a separately
                        // built arrayOf(arrayOf(1)).
                        if (!deepEquals(elem1 as Array<Any?>, elem2 as Array<Any?>)) return false
                    } else if (elem1 is ByteArray && elem2 is ByteArray) {
                        // Primitive arrays compare contents, so two separate intArrayOf(1, 2)
                        // instances match. A mixed pair such as IntArray against LongArray matches
                        // no branch and reaches the final != check, which is reference equality
                        // for arrays and returns false.
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is ShortArray && elem2 is ShortArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is IntArray && elem2 is IntArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is LongArray && elem2 is LongArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is FloatArray && elem2 is FloatArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is DoubleArray && elem2 is DoubleArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is CharArray && elem2 is CharArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is BooleanArray && elem2 is BooleanArray) {
                        if (!elem1.contentEquals(elem2)) return false
                    } else if (elem1 is UnsignedByteArray && elem2 is UnsignedByteArray) {
                        // Unsigned arrays are compared through their backing signed arrays.
                        if (!Arrays.equals(elem1.array, elem2.array)) return false
                    } else if (elem1 is UnsignedShortArray && elem2 is UnsignedShortArray) {
                        if (!Arrays.equals(elem1.array, elem2.array)) return false
                    } else if (elem1 is UnsignedIntArray && elem2 is UnsignedIntArray) {
                        if (!Arrays.equals(elem1.array, elem2.array)) return false
                    } else if (elem1 is UnsignedLongArray && elem2 is UnsignedLongArray) {
                        if (!Arrays.equals(elem1.array, elem2.array)) return false
                    } else if (elem1 != elem2) return false
                }
            }
            // Reached only when the sizes match and every position passed.
            return true
        }
    }
}
