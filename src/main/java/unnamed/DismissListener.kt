/*
 * Callback contract with separate hooks for confirmation and for dismissal.
 */
package unnamed

interface DismissListener {
    fun onConfirm()
    fun onDismiss()
}
