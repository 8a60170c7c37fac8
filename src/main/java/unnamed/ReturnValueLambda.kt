package unnamed

class ReturnValueLambda(
    private val value: BaseContactsFragment2<*>
) : () -> Any? {

    /**
     * Returns the same captured fragment instance on every call.
     */
    override fun invoke(): Any? {
        return value
    }

}
