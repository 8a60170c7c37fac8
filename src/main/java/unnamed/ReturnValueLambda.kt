/*
 * Zero-argument function that always returns the fragment given at construction.
 */
package unnamed

class ReturnValueLambda(
    private val value: BaseChooseContactsPageFragment<*>
) : () -> Any? {

    override fun invoke(): Any? {
        return value
    }

}
