package unnamed

/**
 * Copies the stored [Preferences], lets [transform] change the copy and writes it back
 * through [DataStore.updateData].
 */
suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    // If transform throws, updateData stores nothing and rethrows.
    return updateData {
        it.toMutablePreferences().apply { transform(this) }
    }
}
