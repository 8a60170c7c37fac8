/*
 * Builds a ResolvedValue from store.i(): its hash (0 when null), the value itself, and an expected
 * number from store.h().d() when readVersion is true, else defaultValue.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl

class ReadDataOrHandleCorruptionLambda(
    private val store: DataStoreImpl<Any>,
    private val defaultValue: Int
) : suspend (Boolean) -> ResolvedValue<Any?> {

    public final override suspend operator fun invoke(readVersion: Boolean): ResolvedValue<Any?> {
        val t = store.i()
        val default = if (readVersion) {
            store.h().d().toInt()
        } else {
            defaultValue
        }
        return ResolvedValue(
            hash = t?.hashCode() ?: 0,
            expect = default,
            resolved = t
        )
    }
}
