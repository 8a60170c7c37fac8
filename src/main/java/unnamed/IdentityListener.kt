package unnamed

/**
 * An analytics back end that is told the signed-in user's id.
 */
interface IdentityListener {
    fun setUserId(userId: String)
}
