package unnamed

/**
 * Receiver value that keeps the declaration it belongs to and an optional label name.
 */
class StateContext(val context: FunctionDescriptor, type: KotlinType, val owner: Name?, value: StateProvider?) :
    ReceiverValueBase(type, value), LabeledReceiver {
    override fun getLabelName(): Name? {
        return owner
    }
    /**
     * Only the declaration is printed; type, owner and value are left out.
     */
    override fun toString(): String {
        return "Cxt { $context }"
    }
}
