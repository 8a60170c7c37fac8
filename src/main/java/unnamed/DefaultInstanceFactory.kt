package unnamed

/**
 * A function object that builds a new DefaultInstance on each call.
 */
object DefaultInstanceFactory : () -> DefaultInstance {

    override fun invoke(): DefaultInstance {
        return DefaultInstance()
    }
}
