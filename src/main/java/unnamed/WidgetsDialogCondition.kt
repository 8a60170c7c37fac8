package unnamed

internal object WidgetsDialogCondition {

    /**
     * The dialog is shown when [userPhoneNumberOriginal] is false, [userPhoneNumberSuccessful] is true
     * and there is exactly one incoming call in [userCalls].
     * */
    fun check(
        userCalls: List<UserCall>,
        userPhoneNumberOriginal: Boolean,
        userPhoneNumberSuccessful: Boolean
    ): Boolean {
        // Only INCOMING calls count; none or two or more incoming calls keep the dialog hidden.
        val callsCount = userCalls.count { it.type == CallDirection2.INCOMING }

        return !userPhoneNumberOriginal && userPhoneNumberSuccessful && callsCount == 1
    }
}
