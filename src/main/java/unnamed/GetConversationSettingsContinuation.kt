/*
 * Passes the token and profile ID straight to the main service API and returns its conversation
 * settings unchanged.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.ConversationSettingsResponse

internal suspend fun RemoteApiManagerImpl.getConversationSettings(
    token: String,
    profileId: String
): ConversationSettingsResponse {
    return getMainServiceApi().getConversationSettings(
        token = token,
        profileId = profileId
    )
}
