/*
 * Looks up a number in two content-provider queries on the IO dispatcher. The first query gives
 * the contact's id, name, photo and stored number. The second uses that id to fill in the
 * nickname, so the result holds at most one contact.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the contacts provider: PhoneLookup finds the contact of a number, the Data table its
 * nickname. Without the contacts permission nothing is found.
 */
class ContactsRepositoryImpl(
    private val context: Context,
) : ContactsRepository {

    override suspend fun getNumber(phoneNumber: String): PhoneContact? = withContext(Dispatchers.IO) {
        if (phoneNumber.isBlank() ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returning here skips both queries, so a denied permission gives the same null as a
            // number with no contact.
            return@withContext null
        }
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val projection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.PHOTO_URI,
            ContactsContract.PhoneLookup.NUMBER,
        )
        // A null cursor and an empty result both end in null. When several contacts match, only
        // the first row is used, and use closes the cursor in every case.
        val found = context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // The column indexes follow the projection order: 0 is the id, 1 the name, 2 the photo
            // and 3 the number. The id travels in the pair only so it can be passed to nicknameOf.
            cursor.getLong(0) to PhoneContact(cursor.getString(1), null, cursor.getString(2), cursor.getString(3))
        } ?: return@withContext null
        // The nickname query runs after the lookup cursor has been closed.
        found.second.copy(nickname = nicknameOf(found.first))
    }

    /**
     * Selects Data rows by contact id and the nickname mime type, then takes the first row's name.
     * It returns null when there is no such row or no cursor.
     */
    private fun nicknameOf(contactId: Long): String? = context.contentResolver.query(
        ContactsContract.Data.CONTENT_URI,
        arrayOf(ContactsContract.CommonDataKinds.Nickname.NAME),
        "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
        arrayOf(contactId.toString(), ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE),
        null
    )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
}
