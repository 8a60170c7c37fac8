/*
 * A status state whose resolved type is always StatusType.ERROR.
 */
package unnamed

// Состояние ошибки
class ErrorState : StatusState() {
    override fun resolveType(): StatusType {
        return StatusType.ERROR
    }
}
