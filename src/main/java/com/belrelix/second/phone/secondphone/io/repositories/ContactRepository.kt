/*
 * Connects the local contact and recents tables, the remote phone API and the device address book.
 * A contact lookup by number checks the local table first and falls back to the device provider
 * only when nothing is stored. Recents arrive from the API, are filtered down to calls that
 * involve one of the user's own phones, and are written to the database through one shared mapping
 * step. The database recents stream is enriched on every emission, first from device contacts and
 * then from local contacts, so a local match overwrites a device match.
 */
package com.belrelix.second.phone.secondphone.io.repositories

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel
import com.belrelix.second.phone.secondphone.io.api.Response
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactCreateRequestModel
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactDeleteRequestModel
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactEditRequestModel
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactRequestModelInterface
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentDeleteRequestModel
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentsResponseModel
import com.belrelix.second.phone.secondphone.io.db.account.AccountDao
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDao
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDao
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat
import com.belrelix.second.phone.secondphone.util.getSimplePhoneNumberString
import com.belrelix.second.phone.secondphone.util.logd
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Holds no mutable state of its own; all persistence goes through the injected DAOs, and all
 * network work goes through the API manager.
 */
class ContactRepository(
    private val contactDao: ContactDao,
    private val phoneApiManager: PhoneApiManager,
    private val accountDao: AccountDao,
    private val recentsDao: RecentsDao,
    private val phoneDao: PhoneDao
) {

    /**
     * Queries the PhoneLookup filter URI with the cleaned number and reads only the first row. It
     * returns null when the provider gives no cursor or no rows. The returned model keeps the
     * number exactly as passed in, not the cleaned form.
     */
    private fun getExternalContactByPhoneNumber(context: Context,
                                                phoneNumber: String): ContactExternalModel? {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber.clearPhoneFormat()))

        val projection = arrayOf(
                ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_URI,
                ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI)

        val cursor = context.contentResolver.query(uri, projection, null, null, null)

        return cursor?.use {
            return@use if (it.count > 0) {
                // The cursor starts before the first row, so this single move positions it on row
                // 0.
                it.moveToNext()
                val displayNameIndex = it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                val displayName = if (displayNameIndex != -1) it.getString(displayNameIndex) else null

                val uriIndex = it.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI)
                val photoUri = if (uriIndex != -1) it.getString(uriIndex) else null

                val photoIndex = it.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI)
                val photoThumbUri = if (photoIndex != -1) it.getString(photoIndex) else null

                ContactExternalModel(
                        name = displayName,
                        phoneNumber = phoneNumber,
                        photoUri = photoUri,
                        photoThumbUri = photoThumbUri
                )
            } else null
        }
    }

    /**
     * Walks every contact row and runs one extra Phone query for each contact that has numbers. It
     * yields one model per phone number, so a contact with two numbers produces two entries with
     * the same name. The caller owns and closes the outer cursor.
     */
    private fun getExternalContactsList(resolver: ContentResolver, cursor: Cursor): List<ContactExternalModel> {
        val list: MutableList<ContactExternalModel> = mutableListOf()
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                // The flag is read as a string and parsed; a non-numeric value throws
                // NumberFormatException, which propagates to the catch in getAllExternalContacts.
                if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt() > 0) {
                    var phoneCursor: Cursor? = null
                    try {
                        val selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
                        val selectionArgs = arrayOf(id)

                        phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, selection, selectionArgs, null)

                        if (phoneCursor != null && phoneCursor.moveToFirst()) {
                            do {
                                val name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                                val phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                val photoUri = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                                val photoThumbUri = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI))
                                list.add(ContactExternalModel(
                                        name = name,
                                        phoneNumber = phoneNumber,
                                        photoUri = photoUri,
                                        photoThumbUri = photoThumbUri))
                            } while (phoneCursor.moveToNext())
                        }
                    } finally {
                        // Closes each per-contact cursor even if reading a row throws.
                        phoneCursor?.close()
                    }
                }
            } while (cursor.moveToNext())
        }
        return list
    }

    /**
     * Returns null instead of an empty list on any exception, including a SecurityException when
     * READ_CONTACTS is not granted.
     */
    fun getAllExternalContacts(context: Context): List<ContactExternalModel>? {
        val resolver = context.contentResolver
        var cursor: Cursor? = null
        return try {
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null)
            // A null cursor makes this throw NullPointerException, which the catch turns into a
            // null result.
            getExternalContactsList(resolver, cursor!!)
        } catch (e: Exception) {
            logd("Can't get list of external contacts")
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * The device lookup runs only when the local query, made with the cleaned number, returns an
     * empty list.
     */
    fun getContactByAllContacts(context: Context, number: String): Single<Contact> {
        return getContactByPhoneNumber(number.clearPhoneFormat())
                .map {
                    if (it.isNotEmpty()) Contact.fromInternalModel(it.first())
                    else getExternalContactByPhoneNumber(context, number.clearPhoneFormat())
                            ?.let { externalContactModel -> Contact.fromExternalModel(externalContactModel) }
                }
    }

    fun getLastRecentData(): RecentsDbModel = recentsDao.getLastRecent()

    /**
     * Each emission for the current phone is mutated in place and then re-emitted. Both passes
     * match a contact whose simplified number equals either the from side or the to side of the
     * record. The local pass runs second, so it wins when both sources match.
     */
    fun getAllRecentsDb(context: Context, currentPhoneNumber: String): Flowable<List<RecentsDbModel>> =
            recentsDao.getCurrentPhoneRecentsFlowable(currentPhoneNumber)
                    .map {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                                == PackageManager.PERMISSION_GRANTED) {
                            // A failed device read counts as no device contacts, so that pass
                            // changes nothing.
                            val externalContacts = getAllExternalContacts(context) ?: arrayListOf()
                            it.forEach { model ->
                                externalContacts.find {
                                    // A contact with no number is compared as an empty string;
                                    // find keeps only the first matching contact.
                                    model.from.getSimplePhoneNumberString() == (it.phoneNumber ?: "").getSimplePhoneNumberString()
                                            || model.to.getSimplePhoneNumberString() == (it.phoneNumber ?: "").getSimplePhoneNumberString()
                                }?.run { model.contact = Contact.fromExternalModel(this) }
                            }
                        }
                        it
                    }
                    .map {
                        // Reads the whole contacts table synchronously on every emission, on
                        // whatever thread the Flowable emits on.
                        val contacts = contactDao.getAllContactsData()
                        it.forEach { model ->
                            contacts.find {
                                model.from.getSimplePhoneNumberString() == it.phoneNumber.getSimplePhoneNumberString()
                                        || model.to.getSimplePhoneNumberString() == it.phoneNumber.getSimplePhoneNumberString()
                            }?.run { model.contact = Contact.fromInternalModel(this) }
                        }
                        it
                    }

    fun getAllContactsDb(): Flowable<List<ContactDbModel>> =
            contactDao.getAllContacts()

    /**
     * Returns the row ids from the DAO; syncContacts uses only how many there are.
     */
    fun insertAllContactsDb(data: Collection<ContactDbModel>): List<Long> {
        return contactDao.insertAllContacts(data)
    }

    fun deleteContactDb(contactDbModel: ContactDbModel) =
            contactDao.deleteContact(contactDbModel)

    fun getContactByPhoneNumber(phoneNumber: String): Single<List<ContactDbModel>> =
            contactDao.getContactByPhoneNumber(phoneNumber)

    /**
     * Looks up the contact by API id. If none exists, it inserts a new row built from the contact;
     * otherwise it updates only the first match. The DAO calls run on subscription, and an
     * exception thrown inside Completable.create reaches the subscriber as onError.
     */
    fun createOrUpdateContact(contact: Contact): Completable =
            contactDao.getContactByApiId(contact.contactApiId)
                    .flatMapCompletable {
                        Completable.create { emitter ->
                            when {
                                // apply returns the model, but that value is discarded; only the
                                // insert matters here.
                                it.isEmpty() -> ContactDbModel.fromContact(contact).apply {
                                    contactDao.insert(this)
                                }
                                else -> {
                                    it.first().let {
                                        it.updateWithContact(contact)
                                        contactDao.updateContact(it)
                                    }
                                }
                            }
                            emitter.onComplete()
                        }
                    }

    /**
     * Emits how many contacts were inserted, or 0 when the response has no data. For example, 5
     * items where one maps to null give 4 insert ids, so it emits 4.
     */
    fun syncContacts(): Single<Int> =
            phoneApiManager.getAllContacts()
                    .map {
                        return@map when (it.data) {
                            null -> emptyList<Long>()
                            else -> {
                                insertAllContactsDb(it.data
                                        ?.mapNotNull { it.getContactDbModel() }
                                        ?.toMutableList() ?: mutableListOf())
                            }
                        }.size
                    }

    /**
     * Dispatches on the runtime type of the request; any other implementation of the interface
     * yields null instead of a Single, so callers must check for null.
     */
    fun createContactApi(contactRequestModel: ContactRequestModelInterface):
            Single<out Response<out Collection<Int>>>? {

        return when (contactRequestModel) {
            is ContactCreateRequestModel -> phoneApiManager.createContact(contactRequestModel)
            is ContactEditRequestModel -> phoneApiManager.updateContact(contactRequestModel)
            else -> null
        }
    }

    fun deleteContactDb(contactApiId: Int) {
        contactDao.deleteContactByApiId(contactApiId)
    }

    fun deleteContactApi(contactApiId: Int): Single<Response<String>> =
            phoneApiManager.deleteContacts(ContactDeleteRequestModel.getModel(contactApiId))

    /**
     * Performs a full refresh. Every local recent is deleted only after a successful response
     * arrives, so an API error leaves the table untouched. A response with a null list still
     * clears the table.
     */
    fun getAllRecentsApi(): Single<Response<RecentsResponseModel>> =
            phoneApiManager.getAllRecents()
                    .map {
                        deleteAllRecentsDb()
                        it
                    }
                    .map(recentSaveDbMap)

    /**
     * Performs an incremental fetch that uses the same save step as the full refresh but deletes
     * nothing first.
     */
    fun getRecentsTimestampApi(timestamp: Long) =
            phoneApiManager.getRecentsTimestampApi(timestamp)
                    .map(recentSaveDbMap)

    /**
     * Sends a single delete request that covers every given model.
     */
    fun deleteAllRecentApi(recentsDbModels: List<RecentsDbModel>): Single<Response<String>> =
            phoneApiManager.deleteRecents(RecentDeleteRequestModel.getModel(recentsDbModels))

    //region recents

    fun getAllMissedRecentsForPhone(phoneNumber: String): Single<List<RecentsDbModel>> =
        recentsDao.getAllMissedRecents(phoneNumber)

    fun getAllRecentsDbForPhone(phoneNumber: String): Single<List<RecentsDbModel>> =
        recentsDao.getAllByPhoneNumber(phoneNumber)

    /**
     * Keeps only the records whose from or to matches one of the user's own phones, binds each
     * kept record to that phone, and bulk-inserts the result. The response is passed on unchanged,
     * so subscribers still see the unfiltered list. For example, with own phones A and B, a call
     * from X to B is saved with B, and a call from X to Y is dropped.
     */
    private val recentSaveDbMap: (Response<RecentsResponseModel>) -> Response<RecentsResponseModel> = {
        if (it.data?.list != null) {
            val modelList = mutableListOf<RecentsDbModel>()
            val currentPhoneList = phoneDao.getAllPhonesData()
            it.data!!.list.forEach {
                val stringFrom = it.from
                val stringTo = it.to

                for(phoneNumber in currentPhoneList) {
                    // Numbers are compared after trimming only, with no format normalisation, so
                    // "+1 555" and "1555" do not match. Null on both sides counts as equal.
                    if (phoneNumber.phoneNumber?.trim() == stringFrom?.trim()
                            || phoneNumber.phoneNumber?.trim() == stringTo?.trim()) {

                        modelList.add(
                                RecentsDbModel.getModel(it, phoneNumber)
                        )
                        // Each record is saved once even if both ends are the user's phones, and
                        // it is bound to whichever matching phone comes first in the list.
                        break
                    }
                }
            }
            // Runs even when no record matched, in which case it is given an empty list.
            recentsDao.insertAllRecents(modelList)
        }
        it
    }

    fun deleteRecentsDb(recents: List<RecentsDbModel>) = recentsDao.deleteRecents(recents)

    fun deleteRecentByApiId(recentModelApiId: Int) = recentsDao.deleteRecentByApiId(recentModelApiId)

    /**
     * Used only by getAllRecentsApi, as the clearing step of a full refresh.
     */
    private fun deleteAllRecentsDb() = recentsDao.deleteAll()

    //endregion

    companion object {
        val TAG = ContactRepository::class.java.name
    }
}
