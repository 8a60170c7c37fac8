/*
 * Updates the profile's AI-notes-in-messages setting through the main service API and logs the
 * numeric value it sends.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.UpdateProfileAiNotesInMessagesRequest
import com.belrelix.second.phone.core.api.model.response.ProfileResponse
import timber.log.Timber

internal suspend fun RemoteApiManagerImpl.updateUserAiNotesInMessages(
    enabled: Boolean
): ProfileResponse {
    Timber.tag("RemoteAiManager")
    Timber.d("${if (enabled) 2 else 1}")
    // enabled = true sends allowAiNotes 2, and false sends 1, the same value logged above.
    return getMainServiceApi().updateProfileAiNotesInMessages(
        UpdateProfileAiNotesInMessagesRequest(allowAiNotes = if (enabled) 2 else 1)
    )
}
