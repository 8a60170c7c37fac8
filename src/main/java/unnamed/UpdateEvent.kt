package unnamed

/** A change of an incoming call invitation, as the call providers report it. */
sealed class UpdateEvent(val invitation: CallInvitation) {
    /** A new invitation arrived. */
    class Created(invitation: CallInvitation) : UpdateEvent(invitation)

    /** The invitation was rejected here. */
    class Removed(invitation: CallInvitation) : UpdateEvent(invitation)

    /** The caller hung up before the call was answered. */
    class Canceled(invitation: CallInvitation) : UpdateEvent(invitation)
}
