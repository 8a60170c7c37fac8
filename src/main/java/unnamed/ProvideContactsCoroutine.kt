/*
 * Reads every phone-number row from the contacts provider and turns each row that has a raw
 * contact id into a PhoneContactInfo. The query and the reading run synchronously inside
 * suspendCoroutine, which resumes once with the finished list.
 */
package unnamed

import android.database.Cursor
import android.provider.ContactsContract
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProvideContactsCoroutine(
    private val contactsManager: ContactsManagerImpl,
) {
    /**
     * All reading happens before resume, so the calling thread stays busy for the whole query.
     */
    suspend operator fun invoke(): List<PhoneContactInfo> = suspendCoroutine { continuation ->
        val contacts = mutableListOf<PhoneContactInfo>()
        val cursor: Cursor? = contactsManager.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,null,null,null
        )
        // A null cursor or a result with no rows gives an empty list.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()){
                // Each column value becomes null when the cursor holds null there, so every field
                // can be absent independently.
                val id = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID)
                    .takeUnless { cursor.isNull(it) }
                    ?.let { cursor.getLong(it) }
                val nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    .takeUnless { cursor.isNull(it) }
                    ?.let { cursor.getString(it) }
                val number = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    .takeUnless { cursor.isNull(it) }
                    ?.let { cursor.getString(it) }?.stripNonDigits()
                val photoUri = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
                    .takeUnless { cursor.isNull(it) }
                    ?.let { cursor.getString(it) }
                // Rows without a raw contact id are dropped. The phone URI returns one row per
                // number, so a contact with several numbers gives several entries.
                id?.let {
                    contacts.add(PhoneContactInfo(it, nameColumn, number, photoUri))
                }
            }
        }
        // The cursor is closed before resuming, so it is released before the caller continues.
        cursor?.close()
        continuation.resume(contacts)
    }

}
