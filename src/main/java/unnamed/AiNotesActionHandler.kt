/*
 * Carries out the action chosen on an AI note item. Each call first reports the action to the chat
 * view model's event sink. It then branches on the ordinal of the item's action to call a number,
 * add to the calendar, open a map, share to a note app, add a contact, write an email, open a link
 * or a search, or hand the text to the chat view model. Most branches take their text from
 * pickNonBlank and start intents on the dialog's context, with fallbacks when the preferred app is
 * missing.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import com.belrelix.second.phone.feature.message.ui.chat.ainotes.AiNotesDialog
import kotlinx.coroutines.launch
import unnamed.BaseViewModel.Companion.launchAction

class AiNotesActionHandler(private val dialog: AiNotesDialog) : Function1<AiNoteItem, Unit> {
    override fun invoke(item: AiNoteItem) {
        val viewModel = dialog.chatViewModel()
        // Sent before the branch, so every action is reported with its label and the item text, or
        // an empty string when that text is null.
        viewModel.getLazyDependency().send(ChatEvent.AiNoteSmsAction(item.action.label, item.text ?: ""))
        val editedText = item.editedText
        val fallback = ""
        val ordinal = item.action.ordinal
        var i = 0
        // The branch follows the declaration order of the action enum, so reordering its constants
        // changes which behaviour runs; an ordinal above 10 reaches Unreachable.fail().
        when (ordinal) {
            0 -> {
                val chatViewModel = dialog.chatViewModel()
                chatViewModel.onCallNumber(pickNonBlank(item))
            }
            1 -> {
                // Without a granted permission this call only asks for it and adds nothing to the
                // calendar; ordinal 6 repeats the same logic.
                if (dialog.notesViewModel().permissionState.value == PermissionState.Granted) {
                    AiNotesDialog.addNoteToCalendar(dialog, item)
                } else {
                    dialog.notesViewModel().askPermission()
                }
            }
            2 -> {
                val text = pickNonBlank(item)
                // The text is URL-encoded into the query of a geo URI at 0,0; for example "Main St
                // 5" becomes q=Main%20St%205.
                val uri = Uri.parse("geo:0,0?q=" + Uri.encode(text))
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.setPackage("com.google.android.apps.maps")
                try {
                    dialog.requireContext().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only a missing target activity leads to this web search URL, built from the
                    // same encoded text.
                    val fallbackUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(text))
                    dialog.requireContext().startActivity(Intent("android.intent.action.VIEW", fallbackUri))
                }
            }
            3 -> {
                val text = pickNonBlank(item)
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", text)
                // Each package is set on its own copy, so the base intent and the other copy keep
                // no package.
                val keepIntent = Intent(intent)
                keepIntent.setPackage("com.google.android.keep")
                val samsungIntent = Intent(intent)
                samsungIntent.setPackage("com.samsung.android.app.notes")
                try {
                    // Used only to test that the package is installed; a NameNotFoundException
                    // moves on to the second note app, and if that is missing too the text goes to
                    // launchAction instead of any intent.
                    dialog.requireContext().getPackageManager().getPackageInfo("com.google.android.keep", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    try {
                        dialog.requireContext().getPackageManager().getPackageInfo("com.samsung.android.app.notes", 0)
                    } catch (notFound: PackageManager.NameNotFoundException) {
                        val chatViewModel = dialog.chatViewModel()
                        chatViewModel.launchAction(TextType.TEXT, text)
                        return
                    }
                    try {
                        // A failure to start either note app is printed and swallowed, so the
                        // handler returns normally.
                        dialog.startActivity(samsungIntent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    return
                }
                try {
                    dialog.startActivity(keepIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // Example: an edited text of "12-34" is kept as the phone, while "call 12"
                // contains letters and becomes an empty phone; if both fields are null the empty
                // fallback is used.
                var number: String? = if (editedText == null) item.originalText else editedText
                // Anything containing a letter is not used as a number
                if (number != null) {
                    while (i < number!!.length) {
                        if (Character.isLetter(number!![i])) {
                            number = ""
                            break
                        }
                        i++
                    }
                }
                // The contact name is filled from pickNonBlank only when the item was edited;
                // otherwise it is empty.
                val text = if (editedText == null) "" else pickNonBlank(item)
                dialog.chatViewModel().openAddContact(name = text, phone = number ?: fallback)
            }
            5 -> {
                // The picked text is the single recipient address; the mail body is the edited
                // text, which may be null.
                val recipients = arrayOfNulls<String>(1)
                val text = pickNonBlank(item)
                recipients[0] = text
                val intent = Intent("android.intent.action.SENDTO")
                intent.setData(Uri.parse("mailto:"))
                intent.putExtra("android.intent.extra.EMAIL", recipients)
                intent.putExtra("android.intent.extra.TEXT", editedText)
                intent.setPackage("com.google.android.gm")
                try {
                    dialog.requireContext().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When the preset mail package is absent, the same message is offered through
                    // a system chooser with no package set.
                    val chooserIntent = Intent("android.intent.action.SENDTO")
                    chooserIntent.setData(Uri.parse("mailto:"))
                    chooserIntent.putExtra("android.intent.extra.EMAIL", arrayOf(text))
                    chooserIntent.putExtra("android.intent.extra.TEXT", editedText)
                    dialog.requireContext().startActivity(Intent.createChooser(chooserIntent, "Choose email app"))
                }
            }
            6 -> {
                if (dialog.notesViewModel().permissionState.value == PermissionState.Granted) {
                    AiNotesDialog.addNoteToCalendar(dialog, item)
                } else {
                    dialog.notesViewModel().askPermission()
                }
            }
            7 -> {
                dialog.chatViewModel().openUrl(pickNonBlank(item))
            }
            8 -> {
                dialog.chatViewModel().openUrl(
                    "https://www.google.com/search?q=" + Uri.encode(pickNonBlank(item))
                )
            }
            9 -> {
                val chatViewModel = dialog.chatViewModel()
                chatViewModel.launchAction(TextType.TEXT, pickNonBlank(item))
            }
            10 -> {
                val chatViewModel = dialog.chatViewModel()
                // Sending runs in the view model's scope, so it continues after this handler
                // returns and is cancelled when that view model is cleared.
                chatViewModel.viewModelScope.launch { SendMessageCoroutine(chatViewModel, pickNonBlank(item)).run() }
            }
            else -> Unreachable.fail()
        }
    }
}
