/*
 * Shows the status message only while loading; otherwise returns an empty string.
 */
package unnamed

private fun newMessageState(
    isLoading: Boolean,
    statusMessage: String
) = if (isLoading) statusMessage else ""
