/*
 * Continuation for NewSelectNumberViewModel.reserveCurrentNumberAndVerifyAddress that holds the
 * number, step and state across suspensions. On resumption, invokeSuspend stores the result, sets
 * the sign bit of label and calls the function again with null arguments and this object.
 */
package unnamed

@DebugMetadata(
    c = "com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberViewModel",
    f = "NewSelectNumberViewModel.kt",
    l = [268, 271, 286],
    m = "reserveCurrentNumberAndVerifyAddress",
    v = 2
)
public class ReserveNumberContinuation2(
    val viewModel: NewSelectNumberViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    public var number: PhoneNumber? = null
    public var step: Int? = null
    public var state: Any? = null
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits of label intact.
        this.label = this.label or Integer.MIN_VALUE

        return NewSelectNumberViewModel.reserveCurrentNumberAndVerifyAddress(viewModel, null, null, this)
    }
}
