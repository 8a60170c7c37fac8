package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsLocalDataSource(
    private val context: Context,
) : SuspendProvider<List<ContactDataDb>> {

    private val contentResolver: ContentResolver = context.contentResolver

    override suspend fun execute(): List<ContactDataDb> {
        // Without READ_CONTACTS the query would throw a SecurityException, so an empty list is
        // returned instead.
        return if (
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The query blocks on disk I/O, so it runs on the IO dispatcher; use closes the cursor
            // even if mapping throws.
            withContext(Dispatchers.IO) {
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
