/*
 * Requests a conversation settings update from a push payload's contact and user numbers. It does
 * nothing when either number is missing or empty.
 */
package unnamed

suspend fun PushNotificationsInteractorImpl.invalidateSettings(settings: Map<String, String>) {
    val contactNumber = settings["contactNumber"]
    val userNumber = settings["userNumber"]

    // Logs the raw values, which may be null.
    PushNotificationsInteractorImpl.log(
        "invalidateMessagesSettings: start, contactNumber=$contactNumber, userNumber=$userNumber"
    )

    // orEmpty turns a missing key into an empty string, so a missing number and a blank one both
    // lead to the skip below.
    val contact = settings["contactNumber"].orEmpty()
    val user = settings["userNumber"].orEmpty()

    if (contact.isEmpty() || user.isEmpty()) {
        PushNotificationsInteractorImpl.log(
            "invalidateMessagesSettings: skip because contactNumber or userNumber is empty"
        )
        return
    }

    val api = messagesApi
    // The user number is passed first and the contact number second.
    api.requestConversationSettingsUpdate(user, contact)

    PushNotificationsInteractorImpl.log(
        "invalidateMessagesSettings: requested conversation settings update"
    )
}
