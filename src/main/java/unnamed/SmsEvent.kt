package unnamed

/** What the credit check before a call or message tells the user. */
sealed class SmsEvent {
    /** No credits left. */
    object Empty : SmsEvent()

    /** The credits do not cover the price. */
    object NotEnough : SmsEvent()

    /** The message goes out, but the credits left are below the warning threshold. */
    object LowAfterSms : SmsEvent()
}
