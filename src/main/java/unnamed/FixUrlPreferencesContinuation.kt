/*
 * Reports a local read error through the manager's logger, under the PreferenceManager tag.
 */
package unnamed

private suspend fun PreferenceManager.fixUrlPreferencesError() {
    logger.logError("PreferenceManager", AppError.LocalReadError)
}
