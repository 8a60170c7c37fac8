/*
 * Keeps the local message database and the phone server in step, and exposes message streams for
 * the UI. Sending an SMS or MMS only inserts a row. A subscription started in the constructor
 * watches for new rows, switches their status to sending or resending, uploads each one and writes
 * the server's id, status and date back. Deletion is also two-phase: rows are first marked deleted
 * locally, then a debounced second subscription sends their remote ids to the server and removes
 * the rows once the server returns no error body. Incoming history is pulled by updateMessages,
 * starting from a timestamp kept in shared preferences.
 */
package com.belrelix.second.phone.secondphone.io.repositories

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper
import com.belrelix.second.phone.secondphone.io.api.IllegalDateException
import com.belrelix.second.phone.secondphone.io.api.Response
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.BodyDeleteChat
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.MessageApi
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.ResponseMessages
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDao
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDao
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDbModel
import com.belrelix.second.phone.secondphone.io.db.messages.MessageJoinContact
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.main.UpdateUserInfoApiService
import com.belrelix.second.phone.secondphone.messages.Message
import com.belrelix.second.phone.secondphone.messages.chat.ChatMessage
import com.belrelix.second.phone.secondphone.messages.group.GroupMessage
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat
import com.belrelix.second.phone.secondphone.util.convertImageUriToBase64Image
import com.belrelix.second.phone.secondphone.util.getSimplePhoneNumberString
import com.belrelix.second.phone.secondphone.util.logd
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Constructing an instance starts both background subscriptions from init, so the DAOs and the api
 * must be usable before construction.
 */
class MessagesRepository(
    val context: Context,
    val contactDao: ContactDao,
    val phoneDao: PhoneDao,
    val messageDao: MessageDao,
    val api: PhoneApiManager,
    private val contactRepository: ContactRepository
) {

    /**
     * Lazy, so the cast runs only on first analytics use; it requires the given context to be the
     * PhoneApp instance, otherwise a ClassCastException is thrown there.
     */
    private val analytics: AnalyticsWrapper by lazy { (context as PhoneApp).trackerAnalytics }

    /**
     * Holds the upload and deletion subscriptions started in init.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Action name of the local broadcast sent when a send is refused for lack of credits;
        // receivers register for this exact string.
        const val MONEY_EVENT_NAME = "money_event"
    }

    /**
     * Upload pipeline: flatMapSingle lets several uploads run at once, and each result is paired
     * with its row so the later steps can tell image messages apart.
     */
    init {
        disposables.add(
            observeNewMessagesFromDb()
                // send every new message to the server
                .flatMapSingle { msgDb -> sendMessageOnServer(msgDb).map { response -> msgDb to response } }
                // mark an image message as failed when the server returned no data
                .map { (msgDb, response) ->
                    if (response.data == null) {
                        // Messages with no data, or whose send errored, were already marked failed
                        // inside sendMessageOnServer; image messages are marked failed here again.
                        if (msgDb.image != null) {
                            msgDb.failed()
                            messageDao.update(msgDb)
                        }
                    }
                    msgDb to response
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (msgDb, response) ->
                        if (response.data == null && msgDb.image != null) {
                            // Runs on the main thread because of observeOn above; only image
                            // messages that got no data show this toast.
                            Toast.makeText(context, R.string.mms_image_error, Toast.LENGTH_SHORT)
                                .show()
                        }
                        // Called after every upload attempt, whether it succeeded or failed.
                        UpdateUserInfoApiService.updateUserInfo(context)
                    },
                    {
                        // An error reaching here ends the upload subscription for this instance;
                        // sendMessageOnServer turns its own failures into error responses so they
                        // normally do not get this far.
                        it.printStackTrace()
                    }
                )
        )
        // Deletion sync: debounce waits until the marked-deleted list has stayed unchanged for 7
        // seconds, so a burst of deletions goes out as one request carrying only the latest full
        // list of remote ids.
        disposables.add(
            observeMessagesMarkedAsDeleted()
                .debounce(7000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .filter { list -> list.isNotEmpty() }
                .flatMapSingle { list -> deleteMessagesMarkedAsDeleted(list) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {

                    },
                    {
                        // An error here ends the deletion subscription; a failed server response
                        // does not, since it arrives as a normal value.
                        it.printStackTrace()
                    }
                )
        )
    }

    /**
     * The DAO insert returns a row id; any value of 0 or less is reported as an error, otherwise
     * the Completable completes.
     */
    private fun insertRxMessage(message: MessageDbModel): Completable {
        return Completable.create { emitter ->
            val messageId = messageDao.insert(message)
            if (messageId > 0) {
                emitter.onComplete()
            } else {
                emitter.onError(Exception("Message not add in DB"))
            }
        }
    }

    /**
     * Messages that were never uploaded have no remoteId and are dropped by mapNotNull, so they
     * are never sent to the server for deletion.
     */
    private fun observeMessagesMarkedAsDeleted() = messageDao.getMessagesMarkedAsDeleted()
        .map { list -> list.mapNotNull { message -> message.remoteId } }


    /**
     * Each batch is written back with its new statuses by updateAll before it is flattened into
     * single rows for upload.
     */
    private fun observeNewMessagesFromDb(): Flowable<MessageDbModel> {
        return messageDao.getNewMessage()
            .filter { list -> list.isNotEmpty() }
            .map { list ->

                list.forEach { message ->
                    if (message.status == "new") {
                        // A row with status "new" becomes sending; a row with any other status
                        // from this query is treated as a retry.
                        message.sending()
                    } else {
                        message.resending()
                    }
                }

                val countUpdate = messageDao.updateAll(list)
                logd(this@MessagesRepository, "update status to sent and resending for $countUpdate row")
                list
            }
            .flatMap { Flowable.fromIterable(it) }
    }

    /**
     * Builds the conversation list for the first main phone. With no main phone it emits an empty
     * list instead of completing, so subscribers keep receiving updates.
     */
    fun subscribeOnMessageGroup(): Flowable<List<Message>> {
        return phoneDao.getMainPhones()
            .flatMap {
                if (it.isEmpty()) {
                    return@flatMap Flowable.just(listOf<MessageJoinContact>())
                }

                // The number is cleared to the same format sendMessage stores, so the lookup
                // matches saved rows.
                messageDao.getMessageGroups(it.first().phoneNumber.clearPhoneFormat())
            }
            .map { joins -> joins.map { join -> GroupMessage(context, join) } }
            .map { messages ->
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    // Device contacts are read again on every emission of the group list.
                    val contacts = contactRepository.getAllExternalContacts(context)
                    if (!contacts.isNullOrEmpty()) {
                        messages.forEach { message ->
                            if (message.contact == null) {
                                for (contactExternal in contacts) {
                                    // Both sides are reduced with getSimplePhoneNumberString, and
                                    // a null contact number becomes an empty string before
                                    // comparison.
                                    if (message.numberTo.getSimplePhoneNumberString() == (contactExternal.phoneNumber ?: "").getSimplePhoneNumberString()) {
                                        message.contact = Contact.fromExternalModel(contactExternal)
                                        // The first matching device contact wins; later matches
                                        // are not checked.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                messages
            } as Flowable<List<Message>>
    }

    fun getMessageByUuid(uuid: String): MessageDbModel? {
        return messageDao.getMessageByUuid(uuid)
    }

    fun getMessageByUuidSingle(uuid: String): Single<MessageDbModel> {
        return messageDao.getMessageByUuidSingle(uuid)
    }

    /**
     * getMainPhoneMaybe must supply a non-empty list, because it[0] on an empty list throws and
     * errors the stream. Each unread message is marked read and updated one row at a time while it
     * is being mapped.
     */
    fun subscribeOnChat(to: String): Flowable<List<Message>> {
        return phoneDao.getMainPhoneMaybe()
            .flatMapPublisher { messageDao.getChatMessages(it[0].phoneNumber.clearPhoneFormat(), to.clearPhoneFormat()) }
            .map {
                it.map { message ->
                    if (!message.isRead) {
                        message.isRead = true
                        messageDao.update(message)
                    }
                    ChatMessage(context, message)
                }
            }
    }

    /**
     * Nothing is sent here; uploading is left to the pipeline started in init once the row exists.
     */
    fun sendMessage(from: PhoneDbModel, to: String, body: String): Completable {
        return insertRxMessage(
            MessageDbModel.buildNewMessage(
                to.clearPhoneFormat(),
                from.phoneNumber.clearPhoneFormat(),
                body
            )
        )
    }

    /**
     * Only the image uri is stored; it is converted to Base64 at upload time, so the uri must
     * still be readable then.
     */
    fun sendMms(from: PhoneDbModel, to: String, uri: Uri): Completable {
        return insertRxMessage(
            MessageDbModel.buildNewMessage(
                to.clearPhoneFormat(),
                from.phoneNumber.clearPhoneFormat(),
                uri
            )
        )
    }

    /**
     * Always completes: the updated row count is only logged, so zero rows is not treated as an
     * error.
     */
    fun markAsRead(to: String): Completable {
        return Completable.create { emitter ->
            val countUpdateRows = messageDao.readNewMessage(to.clearPhoneFormat())
            logd(this, "check as readied $countUpdateRows rows")
            emitter.onComplete()
        }
    }

    /**
     * Marks the whole conversation between the two numbers; the server call and the real delete
     * happen later in the debounced pipeline.
     */
    fun markAsDeleted(to: String, from: String): Completable {
        return Completable.create { emitter ->
            try {
                val markAsDeletedCount = messageDao.markAsDeletedByNumberTo(to.clearPhoneFormat(), from.clearPhoneFormat())
                logd(this, "mark as deleted = $markAsDeletedCount")
            } catch (e: Exception) {
                emitter.onError(e)
                return@create
            }
            // onComplete is guarded separately, so an exception from the completion path is passed
            // to onError instead of being thrown.
            try {
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Same two-phase flow as markAsDeleted, but for one message found by uuid.
     */
    fun markAsDeletedByUuid(uuid: String): Completable {
        return Completable.create { emitter ->
            try {
                val markAsDeletedCount = messageDao.markAsDeletedByUuid(uuid)
                logd(this, "mark as deleted = $markAsDeletedCount")
            } catch (e: Exception) {
                emitter.onError(e)
                return@create
            }
            try {
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Restoring can only bring back rows that still exist, because deleteMessagesMarkedAsDeleted
     * removes them once the server accepts the deletion.
     */
    fun restoreMarkedAsDeleted(to: String): Completable {
        return Completable.create { emitter ->
            try {
                val markAsRestoredCount = messageDao.restoreMarkedAsDeletedByNumber(to.clearPhoneFormat())
                logd(this, "restore marked as deleted = $markAsRestoredCount")
            } catch (e: Exception) {
                emitter.onError(e)
                return@create
            }
            try {
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * The DAO returns an updated row count; zero means no row had this uuid and is reported as an
     * error.
     */
    fun resendMessage(message: ChatMessage): Completable {
        return Completable.create { emitter ->
            val countUpdateRows = messageDao.updateResendByUUID(message.uuid)
            if (countUpdateRows > 0) {
                emitter.onComplete()
                logd(this, "message add in DB with id = $countUpdateRows, content = $message")
            } else {
                emitter.onError(Exception("Message not add in DB"))
            }
        }
    }

    /**
     * Emits unread messages for the first main phone, or an empty list when there is no main
     * phone.
     */
    fun subscribeOnCountNewMessage(): Flowable<List<MessageDbModel>> {
        return phoneDao.getMainPhones()
            .flatMap {
                if (it.isEmpty()) {
                    Flowable.just(listOf())
                } else {
                    messageDao.getUnreadMessageBySelectNumber(it.first().phoneNumber.clearPhoneFormat())
                }
            }
    }

    /**
     * The phone is passed to the DAO as given, with no clearPhoneFormat, so callers must supply
     * the stored format.
     */
    fun getMissedMessagesByPhoneCountLiveData(phone: String): LiveData<Int> {
        return messageDao.getUnreadMessageBySelectNumberCountLiveData(phone)
    }

    fun getMissedMessagesByPhoneLiveData(phone: String): LiveData<List<MessageDbModel>> {
        return messageDao.getUnreadMessageBySelectNumberLiveData(phone)
    }

    /**
     * Incremental sync: a saved timestamp of 0 tells updateMessages in the DAO that this is a
     * first full load. The server timestamp is saved only after the database write succeeds, so a
     * failed run repeats from the old point.
     */
    fun updateMessages(): Completable {
        val lastUpdate = SharedPreferencesHelper.getTimeUpdateMessages(context)
        return api.getMessages(lastUpdate)
            .map { response ->
                response.data?.let { data ->
                    val phones = phoneDao.getAllPhonesData()
                    // Throwing inside map fails the Completable and leaves the saved timestamp
                    // unchanged.
                    if (phones.isEmpty()) throw Exception("No phones in db")

                    // A message whose sender is one of the user's numbers is stored as sent, and
                    // one whose recipient matches is stored as received. A message between two of
                    // the user's own numbers lands in both lists.
                    val messagesFrom = data.messages.filter { msg ->
                        phones.any { phone -> phone.phoneNumber == msg.from }
                    }.map { item -> item.toMessageAsMy() }

                    val messagesTo = data.messages.filter { msg ->
                        phones.any { phone -> phone.phoneNumber == msg.to }
                    }.map { item -> item.toMessageAsRecipient() }

                    messageDao.updateMessages(messagesFrom, messagesTo, lastUpdate == 0L)
                    SharedPreferencesHelper.saveTimeUpdateMessages(context, data.timestamp)
                    data
                } ?: if (response.errorBodyContent!!.code == 64) {
                    throw IllegalDateException()
                } else {
                    throw Exception(response.errorBodyContent?.toString())
                }
            }.toCompletable()
    }

    /**
     * Builds the request, uploads it and updates the row from the response. It never emits an
     * error, because exceptions become a failed row plus an error Response, which keeps the init
     * pipeline running.
     */
    private fun sendMessageOnServer(msgDb: MessageDbModel): Single<Response<MessageApi>> {
        return Single.just(msgDb)
            .map { msgDb ->
                if (msgDb.image == null) {
                    MessageApi.buildRequestBody(
                        msgDb.to.clearPhoneFormat(),
                        msgDb.from.clearPhoneFormat(),
                        msgDb.body,
                        msgDb.uuid
                    )
                } else {
                    MessageApi.buildMmsRequestBody(
                        msgDb.to.clearPhoneFormat(),
                        msgDb.from.clearPhoneFormat(),
                        (convertImageUriToBase64Image(context, msgDb.image!!) as CharSequence).trim().toString().replace("\n", "").replace(" ", "").trim(),
                        msgDb.uuid
                    )
                }
            }
            .flatMap {
                api.sendMessage(it).map { resp ->
                    val evn = if (resp.data != null) {
                            val msgDbForUpdate = resp.data!!
                            messageDao.updateByUUID(
                                msgDbForUpdate.uuid,
                                msgDbForUpdate.id,
                                msgDbForUpdate.status,
                                MessageApi.getSdfInUTC().parse(msgDbForUpdate.date).time
                            )
                            analytics to "success"
                    } else {
                        if (resp.isNotCreditsEnough) {
                            // Notifies MONEY_EVENT_NAME listeners; the row is still marked failed
                            // below.
                            sendNotEnoughCreditsBroadcast()
                        }
                        msgDb.failed()
                        messageDao.update(msgDb)
                            // For example, a response code of 500 gives the analytics value
                            // error_500.
                            analytics to String.format(
                                Locale.ENGLISH,
                                "error_%s",
                                resp.responseCode
                            )
                    }
                    // Each upload that gets a server response reports one messages_send event,
                    // with either success or the error value.
                    evn.let { (_, dest) -> evn.first.trackActionWithParam("messages_send", dest) }
                    logd(this, "update ${Unit} message rows")
                    resp
                }
            }
            .onErrorReturn { throwable ->
                msgDb.failed()
                messageDao.update(msgDb)
                // Wraps the failure in a Response, so downstream steps see data == null instead of
                // an error signal.
                Response(Throwable(throwable))
            }
    }

    /**
     * Local rows are deleted only when the server returns no error body. Otherwise they stay
     * marked and are included again the next time the marked list is emitted.
     */
    private fun deleteMessagesMarkedAsDeleted(remoteIds: List<Long>): Single<Response<String>> {
        return api.deleteChat(BodyDeleteChat(remoteIds))
            .map { response ->
                if (response.errorBodyContent == null) { // success
                    val count = messageDao.deleteByRemoteIds(remoteIds)
                    logd(this, "delete messages from DB, count = $count")
                }
                response
            }
    }

    /**
     * A local broadcast, so only receivers inside this app process get it.
     */
    private fun sendNotEnoughCreditsBroadcast() {
        val intent = Intent(MONEY_EVENT_NAME)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

}
