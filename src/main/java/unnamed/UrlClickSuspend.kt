/*
 * Opens a clicked URL, swapping any link under the support prefix for a freshly built support URL
 * with device and account parameters.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

class UrlClickSuspend(val url:String, val owner:ChatViewModel){
    suspend fun invoke(){
        val url = when {
            url.startsWith("https://support.example/android/support/") ->
                owner.appUrlsProvider.buildSupportUrl()
            else -> {
                url
            }
        }
        owner.navigateWithString(url)
    }
}
