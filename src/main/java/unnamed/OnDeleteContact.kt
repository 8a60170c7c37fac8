/*
 * Deletes the contact being edited, then returns to the main screen or reports the error. Also
 * builds request blocks that run a call through an active client.
 */
package unnamed

import com.belrelix.second.phone.R

suspend fun AddEditContactViewModel.onDeleteContact() {
    // Without a contact id, the call ends before any state change.
    val id = args.contactId ?: return


    // The flag stays true while deletion runs and is reset on both success and failure.
    changedState.value = true
    contactLoader.deleteContact(id)
        .onSuccess {
            changedState.value = false
            navigate(
                NavEvent.BackTo(
                    destinationId = R.id.mainFragment,
                    isInclusive = false
                )
            )
        }
        .onFailure {
            changedState.value = false
            handleError(it)
        }
}

// Runs a client request, wrapping any failure other than ClientException into one
fun clientRequest(
    client: Client,
    target: String,
    identifier: Identifier,
    timestamp: Long,
): suspend RequestScope.() -> Any? = {
    try {
        if (client.status != ClientStatus.ACTIVE) {
            throw ClientException(ErrorDomain.CLIENT, ErrorCode.NOT_READY)
        }
        val call = RequestCall(
            RequestBlock(timestamp, client.connection, target, client.session, identifier.value, null)
        )
        call.block.invoke(this).unwrap()
    } catch (e: ClientException) {
        throw e
    } catch (e: Exception) {
        throw ClientException(ErrorDomain.CLIENT, ErrorCode.UNEXPECTED, e.message)
    }
}
