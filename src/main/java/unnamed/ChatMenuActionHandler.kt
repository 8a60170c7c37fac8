/*
 * Handles a tapped AI-note action from the chat screen: it logs the action to analytics, then
 * branches on the action type to call, add a calendar entry, open maps, save a note, save a
 * contact, send mail or SMS, open a link, search or share. Most branches take their text from
 * pickNonBlank and pass it either to the chat fragment's view model or to an external app through
 * an Intent. Several branches fall back to a second target when the first is missing.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import kotlinx.coroutines.launch
import unnamed.BaseViewModel.Companion.launchAction

class ChatMenuActionHandler(
    private val fragment: ChatFragment,
) : (AiNoteItem) -> Unit {

    override fun invoke(item: AiNoteItem): Unit = item.run {
        // A missing extra is logged as an empty string.
        fragment.viewModel.analytics.track(ChatEvent.AiNoteSmsAction(action.label, extra ?: ""))

        when (action) {
            AiNoteActionType.CALL -> {
                val viewModel = fragment.viewModel
                val text = pickNonBlank(item)
                // The call runs in the view model's scope, so it continues after this handler
                // returns but is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.onCallNumber(text)
                }
            }

            AiNoteActionType.ADD_TO_CALENDAR -> {
                // Without calendar permission this branch only requests it; the note is not added
                // after the grant by this code.
                if (fragment.calendarPermissionViewModel.permissionState.value == PermissionState.Granted) {
                    ChatFragment.addNoteToCalendar(fragment, item)
                } else {
                    fragment.calendarPermissionViewModel.askPermission()
                }
            }

            AiNoteActionType.OPEN_IN_MAPS -> {
                val geo = pickNonBlank(item)
                // A geo: URI with 0,0 coordinates and an encoded query asks the maps app to search
                // for the text rather than show a fixed point.
                val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(geo)}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    fragment.requireContext().startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/search/?api=1&query=${Uri.encode(geo)}")
                    )
                    fragment.requireContext().startActivity(browserIntent)
                }
            }

            AiNoteActionType.SAVE_TO_NOTES -> {
                val text = pickNonBlank(item)
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                val googleKeepIntent = Intent(sendIntent).apply {
                    `package` = "com.google.android.keep"
                }
                val samsungNotesIntent = Intent(sendIntent).apply {
                    `package` = "com.samsung.android.app.notes"
                }

                try {
                    // getPackageInfo serves only as an installed check: it throws
                    // NameNotFoundException when the package is absent, which moves on to Samsung
                    // Notes and then to a plain text share.
                    fragment.requireContext().packageManager.getPackageInfo("com.google.android.keep", 0)

                    try {
                        fragment.startActivity(googleKeepIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    try {
                        fragment.requireContext().packageManager.getPackageInfo("com.samsung.android.app.notes", 0)

                        try {
                            fragment.startActivity(samsungNotesIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        fragment.viewModel.launchAction(TextType.TEXT, text)
                    }
                }
            }

            AiNoteActionType.SAVE_CONTACT -> {
                // A number that contains letters is not offered
                var phone = text ?: fallbackText
                // Example: text "Meet at 5" contains letters, so phone becomes empty and the
                // contact form opens with no number.
                if (phone != null && phone.any { it.isLetter() }) {
                    phone = ""
                }
                // With no text the name stays empty, even when fallbackText supplied the phone.
                val name = if (text != null) pickNonBlank(item) else ""
                fragment.viewModel.openAddContact(
                    name = name,
                    phone = phone ?: ""
                )
            }

            AiNoteActionType.SEND_EMAIL -> {
                val email = pickNonBlank(item)
                // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the
                // recipient comes from pickNonBlank and the item's text becomes the body.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                emailIntent.setPackage("com.google.android.gm")

                try {
                    fragment.requireContext().startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    fragment.requireContext().startActivity(Intent.createChooser(emailSelectorIntent, "Choose email app"))
                }
            }

            AiNoteActionType.SET_REMINDER -> {
                // Reminders use the same calendar path and permission check as ADD_TO_CALENDAR.
                if (fragment.calendarPermissionViewModel.permissionState.value == PermissionState.Granted) {
                    ChatFragment.addNoteToCalendar(fragment, item)
                } else {
                    fragment.calendarPermissionViewModel.askPermission()
                }
            }

            AiNoteActionType.OPEN_LINK -> {
                val text = pickNonBlank(item)
                fragment.viewModel.openUrl(text)
            }

            AiNoteActionType.SEARCH -> {
                val front = "https://www.google.com/search?q="
                val end = pickNonBlank(item)
                // The query is URL-encoded so spaces and symbols survive in the search URL.
                fragment.viewModel.openUrl(front + Uri.encode(end))
            }

            AiNoteActionType.SHARE -> {
                val text = pickNonBlank(item)
                fragment.viewModel.launchAction(TextType.TEXT, text)
            }

            AiNoteActionType.SEND_SMS -> {
                val viewModel = fragment.viewModel
                val text = pickNonBlank(item)
                viewModel.viewModelScope.launch {
                    SendMessageCoroutine(viewModel, text).run()
                }
            }
        }
    }
}
