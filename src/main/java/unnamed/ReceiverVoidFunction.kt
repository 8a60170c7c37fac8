/*
 * Calls perform on the bound receiver, which must be a VoidReceiver or the cast throws.
 */
package unnamed

class ReceiverVoidFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    () -> Unit {
    
    override fun invoke() {
        (receiver as VoidReceiver).perform()
    }
}
