/*
 * Carries out each app-level navigation event on the given Activity by starting an intent, sending
 * the task back or finishing activities. handle is the single entry point. Sharing builds a send
 * intent and wraps it in a chooser. Every intent start goes through open, so a device with no
 * matching app logs the error instead of crashing.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import timber.log.Timber

/**
 * Carries out the [NavEvent.AppEvent]s a screen's view model sends: they leave the app or the task
 * rather than change the screen, so they run on the [Activity].
 */
object AppEventHandler {

    fun handle(activity: Activity, event: NavEvent.AppEvent) {
        when (event) {
            is NavEvent.OpenUrlInApp -> open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            is NavEvent.OpenDeviceSettings -> open(
                activity,
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null),
                )
            )
            // This is a plain web link with the app's package as a query parameter, so whichever
            // app handles that URL decides where it lands.
            NavEvent.OpenSubscriptions -> open(
                activity,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}"),
                )
            )
            // With true, the whole task goes to the background whatever activity is on top, and it
            // stays alive for the user to return to.
            NavEvent.HideApp -> activity.moveTaskToBack(true)
            // Unlike HideApp, this finishes this activity and every activity below it with the
            // same affinity.
            NavEvent.CloseApp -> activity.finishAffinity()
            is NavEvent.ShareMedia -> share(activity, event)
            is NavEvent.OpenFallback -> activity.finish()
            NavEvent.OpenPlayStore -> open(
                activity,
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            )
            is NavEvent.OpenCreateContact -> open(
                activity,
                Intent(ContactsContract.Intents.Insert.ACTION).apply {
                    // The raw-contact type is what makes the insert action open the new-contact
                    // editor. A blank name is left out, so the editor gets only the number.
                    type = ContactsContract.RawContacts.CONTENT_TYPE
                    putExtra(ContactsContract.Intents.Insert.PHONE, event.number)
                    if (event.name.isNotBlank()) putExtra(ContactsContract.Intents.Insert.NAME, event.name)
                }
            )
        }
    }

    private fun share(activity: Activity, event: NavEvent.ShareMedia) {
        val intent = Intent(Intent.ACTION_SEND)
        when (event.mediaType) {
            TextType.AUDIO -> {
                // data may already be a Uri; any other value is parsed from its string form.
                val uri = event.data as? Uri ?: Uri.parse(event.data.toString())
                intent.type = "audio/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Without the read grant, the receiving app could not open the content uri in the
                // stream extra.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            TextType.TEXT, TextType.LINK_URL -> {
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, event.data.toString())
            }
        }
        // When there is no title resource, the chooser gets a null title.
        val title = event.titleRes?.let { activity.getString(it) }
        open(activity, Intent.createChooser(intent, title))
    }

    private fun open(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
