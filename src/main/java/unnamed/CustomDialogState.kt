/*
 * Pairs a chat dialog with whether it is inbound.
 */
package unnamed

internal data class CustomDialogState(
    val dialog: ChatDialog,
    val isInbound: Boolean
)
