/*
 * Loads the device's phone-number rows from the contacts provider, each paired with its contact's
 * photo thumbnail, but only when READ_CONTACTS is granted. execute checks the permission, switches
 * to the IO dispatcher and runs the phone query sorted by display name. It then hands the cursor
 * to getContactsFromCursor, which runs a second query for thumbnails and joins them to the rows by
 * contact id. Without the permission the result is an empty list, not an error.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsLocalDataSource(
    private val context: Context,
) : SuspendProvider {

    /**
     * Taken once at construction; the thumbnail query goes through context.contentResolver
     * instead.
     */
    private val contentResolver: ContentResolver = context.contentResolver

    override suspend fun execute(): List<ContactDataDb> {
        // The permission is checked on every call, so a grant made later takes effect on the next
        // call.
        return if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Both provider queries and all cursor reads run on the IO dispatcher, off the
            // caller's thread.
            withContext(Dispatchers.IO) {
                // getContactsFromCursor reads these columns by index 0, 1 and 2, so reordering
                // this projection must be matched there.
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                    ),
                    null,
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC",
                    null
                )
                    .use { cursor ->
                        getContactsFromCursor(cursor = cursor, context = context)
                    }
            }
        } else {
            emptyList()
        }
    }
}

/** A phone contact's row as the contacts sync reads it. */
typealias ContactDataDb = PhoneContactInfo

/**
 * The rows of the phone-number query (contact id, display name, normalized number), each with its
 * contact's photo thumbnail, read in one more query of the contacts; a null cursor reads as empty.
 */
private fun getContactsFromCursor(cursor: Cursor?, context: Context): List<ContactDataDb> {
    if (cursor == null) return emptyList()
    // Maps contact id to thumbnail URI string. Only contacts with a thumbnail get an entry, so
    // lookups for the rest give null.
    val photos = HashMap<Long, String>()
    context.contentResolver.query(
        ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI),
        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI + " IS NOT NULL",
        null,
        null
    )?.use { photoCursor ->
        while (photoCursor.moveToNext()) photos[photoCursor.getLong(0)] = photoCursor.getString(1)
    }
    // Presized to the row count so the list does not grow while reading.
    val contacts = ArrayList<ContactDataDb>(cursor.count)
    while (cursor.moveToNext()) {
        val id = cursor.getLong(0)
        // A contact with several numbers yields one entry per number, each with the same id and
        // thumbnail. For example, id 7 with two numbers gives two entries that share photos[7].
        contacts.add(ContactDataDb(id, cursor.getString(1), cursor.getString(2), photos[id]))
    }
    return contacts
}
