/*
 * A one-argument callback that applies its stored Value to a Receiver.
 */
package unnamed

class ApplyLambda(val target: Value) : AbstractLambda(1), Function1<Receiver, Unit> {
    override fun invoke(receiver: Receiver) {
        receiver.applyValue(target)
    }
}
