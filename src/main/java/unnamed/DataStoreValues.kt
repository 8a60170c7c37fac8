/*
 * The named variants below only forward to getFromData or put, so they behave the same and differ
 * only in name. getFlow alone keeps emitting as the store changes.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads and writes of single values in a preferences DataStore; a missing key reads as the
 * default.
 */
fun <T> DataStore<Preferences>.getFlow(key: Preferences.Key<T>, default: T): Flow<T> =
    data.map { it[key] ?: default }

/**
 * Takes one snapshot: it suspends until the store's first value, then stops collecting, so later
 * writes are not seen.
 */
suspend fun <T> DataStore<Preferences>.getFromData(key: Preferences.Key<T>, default: T): T =
    data.first()[key] ?: default

/**
 * edit suspends until the change has been written, so a read after this call returns the new
 * value.
 */
suspend fun <T> DataStore<Preferences>.put(key: Preferences.Key<T>, value: T) {
    edit { it[key] = value }
}

/**
 * setBoolean and putBoolean are the same call; both go through put.
 */
suspend fun DataStore<Preferences>.setBoolean(key: Preferences.Key<Boolean>, value: Boolean) = put(key, value)

suspend fun DataStore<Preferences>.putBoolean(key: Preferences.Key<Boolean>, value: Boolean) = put(key, value)

suspend fun <T> DataStore<Preferences>.readValue(key: Preferences.Key<T>, defValue: T): T = getFromData(key, defValue)

suspend fun <T> DataStore<Preferences>.writeValue(key: Preferences.Key<T>, value: T) = put(key, value)

suspend fun <T> DataStore<Preferences>.putValue(key: Preferences.Key<T>, value: T) = put(key, value)

suspend fun <T> DataStore<Preferences>.get(key: Preferences.Key<T>, default: T): T = getFromData(key, default)

suspend fun DataStore<Preferences>.getBoolean(key: Preferences.Key<Boolean>, default: Boolean): Boolean = getFromData(key, default)

/** The stored value, or null while none is stored. */
suspend fun <T> DataStore<Preferences>.getOrNull(key: Preferences.Key<T>): T? = data.first()[key]
