/*
 * Drives one conversation screen. It keeps the recipient number, the draft text and the message
 * list in bindable fields and LiveData, and sends one-shot UI requests (camera, contact picker,
 * lock and expiry notices, title changes) through SingleLiveEvent fields. firstInit must be called
 * first to set the recipient and hook up the send-button checks. startObserve then resolves the
 * title, refreshes the messages, marks the number read and attaches the chat observer. Sending,
 * resending and deleting all load the main phone from the account repository first; a blocked
 * account, an expired phone or a locked phone becomes an event instead of a send.
 */
package com.belrelix.second.phone.secondphone.messages.chat

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoActivity
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity
import com.belrelix.second.phone.secondphone.exceptions.LockAppException
import com.belrelix.second.phone.secondphone.exceptions.NumberExpiredException
import com.belrelix.second.phone.secondphone.exceptions.NumberLockedException
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.main.MainViewModel
import com.belrelix.second.phone.secondphone.messages.Message
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat
import com.belrelix.second.phone.secondphone.util.createImageFile
import com.belrelix.second.phone.secondphone.util.getImageRotationByExif
import com.belrelix.second.phone.secondphone.util.getResizedImageByUri
import com.belrelix.second.phone.secondphone.util.logd
import com.belrelix.second.phone.secondphone.util.loge
import com.belrelix.second.phone.secondphone.util.saveImageToFile

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Each outer Rx chain below runs on the IO scheduler, is handed to addDisposable, and delivers its
 * result on the Android main thread before touching any field.
 */
class ChatViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Recipient number. While it is null or empty, the send button stays off and startObserve
     * attaches the observer without marking anything read.
     */
    var numberToField = ObservableField<String>()
    /**
     * Draft text. It is cleared to "" after a successful send, which reruns the send-button check
     * through the callback set in firstInit.
     */
    val messageField = ObservableField<String>()
    /**
     * Starts as an empty list so bindings never see null. Each list the chat observer delivers
     * replaces it, and deleting the chat resets it to empty.
     */
    val messageListField = MutableLiveData<List<Message>>(listOf())

    /**
     * True until a recipient is known. firstInit clears it when given a number, and the first
     * successful send clears it when the chat subscription starts.
     */
    val isFirstMessageField = ObservableBoolean(true)
    /**
     * True only while a camera photo is being re-oriented. doFinally sets it back to false whether
     * that step succeeded or failed.
     */
    val isMessageSending = ObservableBoolean()

    /**
     * shows or hides progress while the chat is deleted
     */
    val showProgress = SingleLiveEvent<Boolean>()

    /**
     * start choose of contact from contact list
     */
    val startChooseContact = SingleLiveEvent<Boolean>()
    /**
     * if set true - enable new contact button
     */
    val enableNewContact = MutableLiveData<Boolean>()
    /**
     * Turned on once a conversation exists: when firstInit receives a non-empty number, or after
     * the first successful send.
     */
    val enableDeleteChat = MutableLiveData<Boolean>()
    /**
     * enable or disable send button, depend from text content
     */
    val enableSendButton = SingleLiveEvent<Boolean>()

    /**
     * event that chat started
     */
    val startedChat = SingleLiveEvent<Boolean>()

    /**
     * main phone number expired
     */
    val numberExpired = SingleLiveEvent<Void>()
    /**
     * event to show the Mms menu
     */
    val showMmsMenu = SingleLiveEvent<Void>()
    /**
     * main phone number locked
     */
    val numberLocked = SingleLiveEvent<PhoneDbModel>()
    /**
     * start camera, and pass to it temp file path
     */
    val startCameraWithFilePath = SingleLiveEvent<Uri>()

    /**
     * Contact for the recipient. It can be passed in, picked by the user, or found by number in
     * initNameRecipient. While it is null, the title falls back to the raw number.
     */
    var contact: Contact? = null

    /**
     * Only stored here and released in onCleared.
     */
    var mainVm: MainViewModel? = null

    /**
     * singleLiveEvent  to change title
     */
    var toolbarTitle = SingleLiveEvent<String>()
    /**
     * if is new message
     */
    var isNewMessage: Boolean = false
        /**
         * Only firstInit sets it, and a null argument there becomes false.
         */
        private set


    /**
     * Counts successful sends for the life of this ViewModel. From the second send on, every
     * success calls checkRateDialog.
     */
    private var messageCounter = 0

    /**
     * The same repository serves the chat LiveData and the send, mark-read, delete and resend
     * chains.
     */
    private val repoMessages = getApp().dataManager.messageRepository

    // keep instance of ChatLiveData to reuse it's functionality
    private val chatLiveData: ChatLiveData = ChatLiveData(this.repoMessages)

    /**
     * Check if the [imageUri] has been saved to app storage with a wrong orientation
     * and fix it
     */
    fun checkCameraPhotoOrientation(imageUri: Uri) {
        // A Uri without a path is ignored. Errors from opening or decoding are not caught here and
        // reach the caller, while the finally block still closes the stream and recycles both
        // bitmaps.
        if (imageUri.path != null) {

            var incomingStream: InputStream? = null
            var saveBitmap: Bitmap? = null
            var resultBitmap: Bitmap? = null

            try {
                incomingStream = app.contentResolver.openInputStream(imageUri)
                // The stream is read only for its EXIF tags. A missing orientation tag counts as
                // normal orientation.
                val exif = ExifInterface(incomingStream!!)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                val transformationDegrees = getImageRotationByExif(orientation)

                val matrix = Matrix()
                // A rotation of zero leaves the file as it is, and no bitmap is decoded at all.
                if (transformationDegrees != 0) {
                    val degrees = transformationDegrees.toFloat()
                    matrix.preRotate(degrees)

                    // The image is decoded again from the Uri, not from the EXIF stream. Drawing
                    // it through the rotation matrix with filtering makes a new bitmap, and a
                    // quarter-turn swaps its width and height.
                    saveBitmap = getResizedImageByUri(app, imageUri)
                    if (saveBitmap != null) {
                        resultBitmap = Bitmap.createBitmap(saveBitmap, 0, 0, saveBitmap.width, saveBitmap.height, matrix, true)

                        // The target is found by the Uri's last path segment inside the app's
                        // external Pictures folder. It is overwritten only if a file with that
                        // name already exists there, so any other Uri leaves storage unchanged.
                        val cameraFile = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageUri.lastPathSegment)
                        if (cameraFile.exists()) {
                            saveImageToFile(app, resultBitmap, cameraFile)
                        }
                    }
                }
            } finally {
                incomingStream?.close()
                saveBitmap?.recycle()
                resultBitmap?.recycle()
            }
        }
    }

    /**
     * Needs both a recipient and non-empty text. sendNewMessage does not read this flag, so an
     * attachment can still go out with empty text.
     */
    private fun checkSendButtonEnabled() {
        enableSendButton.value =
            (!numberToField.get().isNullOrEmpty() && !messageField.get().isNullOrEmpty())
    }

    /**
     * With no recipient there is nothing to mark read, so the observer is attached at once.
     */
    private fun markAsReadAndStartObserve(owner: LifecycleOwner) {
        if (numberToField.get().isNullOrEmpty()) {
            observeChatLiveData(owner)
        } else {
            // Messages are refreshed and this number is marked as read before the observer is
            // attached; if that chain fails, the stack trace is printed and the observer is
            // still attached.
            addDisposable(repoMessages.updateMessages()
                    .andThen(repoMessages.markAsRead(numberToField.get()!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        /* start chat message observer */
                        observeChatLiveData(owner)

                    }, {
                        it.printStackTrace()
                        observeChatLiveData(owner)
                    }))
        }
    }

    /**
     * JvmOverloads gives Java callers a no-argument overload for plain text sends.
     */
    @JvmOverloads
    fun sendNewMessage(mmsUri: Uri? = null) {
        // Sends only when there is a recipient plus either text or an attachment. For example, an
        // empty draft with a photo Uri is sent, while an empty draft with no Uri does nothing.
        if (!numberToField.get().isNullOrEmpty() && (!messageField.get().isNullOrEmpty() || mmsUri != null)) {
            addDisposable(
                    app.dataManager.accountRepository.userInfo
                            .flatMap {
                                // A user blocked by subscription raises LockAppException, which
                                // the error handler below turns into lockApp.
                                if (it.data?.status == UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION) {
                                    throw LockAppException()
                                } else {
                                    app.dataManager.accountRepository.mainPhoneFromDbSingle
                                }
                            }
                            .map {
                                // The main phone is the first stored row. An empty list ends the
                                // chain with a plain Throwable, which only has its stack trace
                                // printed.
                                if (it.isEmpty()) {
                                    throw Throwable("Can't find the main phone")
                                } else {
                                    it.first()
                                }
                            }
                            .flatMapCompletable { mainPhone ->
                                Completable.create {
                                    // Anything thrown inside Completable.create arrives as
                                    // onError. So an expired or locked phone reaches the error
                                    // handler as a typed exception, and nothing is sent.
                                    if (mainPhone.phoneStatus == PhoneDbModel.Status.EXPIRED) {
                                        throw NumberExpiredException()
                                    } else if (mainPhone.phoneStatus == PhoneDbModel.Status.LOCKED) {
                                        throw NumberLockedException(mainPhone)
                                    } else {
                                        when  {
                                            mmsUri != null -> {
                                                // The send's result is passed on to the emitter, so
                                                // the success branch below runs only after the
                                                // repository completes.
                                                it.setDisposable(repoMessages.sendMms(mainPhone, numberToField.get()!!, mmsUri).subscribe(it::onComplete, it::onError))
                                            }

                                            else -> {
                                                // The recipient and text are read when this runs on
                                                // the IO thread, not when sendNewMessage was called.
                                                it.setDisposable(repoMessages.sendMessage(mainPhone, numberToField.get()!!, messageField.get()!!).subscribe(it::onComplete, it::onError))
                                            }
                                        }
                                    }
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                          /* on complete , clear the message field
                                          and start chat observer*/
                                            AmplitudeAnalytics.get(app).trackEvent("action_message_sent")
                                            // Worked example: the first send makes the counter 1
                                            // and shows no dialog. The second makes it 2 and calls
                                            // checkRateDialog, and so does every later send.
                                            messageCounter++
                                            if (messageCounter >= 2) checkRateDialog()
                                            // Clearing the draft fires the messageField callback,
                                            // so the send button turns off again.
                                            messageField.set("")
                                            // In a new conversation, the first successful send
                                            // starts the chat subscription. Later sends find it
                                            // already subscribed and change nothing.
                                            subscribeOnChatForNewMessage()

                                        },

                                        {
                                            // Only these three exceptions produce a UI event. Any
                                            // other error, such as an empty main phone list or a
                                            // repository failure, is only printed.
                                            when (it) {
                                                is NumberLockedException -> numberLocked.value = it.phoneDbModel
                                                is NumberExpiredException -> numberExpired.call()
                                                is LockAppException -> lockApp.call()
                                            }
                                            it.printStackTrace()
                                        }))
        }
    }

    private fun subscribeOnChatForNewMessage() {
        // This guard stops the chat LiveData from subscribing twice and stops startedChat from
        // firing again.
        if (!chatLiveData.isSubscribedOnChat()) {
            isFirstMessageField.set(false)
            chatLiveData.subscribeOnChat(numberToField.get()!!)
            if (contact == null) {
                // The raw number becomes the title at once. initNameRecipient below may then
                // replace it with a contact name.
                setTitle(numberToField.get()!!)
            }
            enableDeleteChat.value = true
            initNameRecipient()
            startedChat.value = true
        }
    }

    /**
     * Reports an expired or locked main phone without sending anything. An empty list or an error
     * produces no event and is only logged.
     */
    fun checkUserExpirationPhone() {
        addDisposable(app.dataManager.accountRepository
                .mainPhoneFromDbSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               // Only the first stored phone is checked, and any status other than
                               // these two is ignored.
                               it?.firstOrNull()?.also { mainPhone ->
                                   when (mainPhone.phoneStatus) {
                                       PhoneDbModel.Status.EXPIRED -> {
                                           logd()
                                           numberExpired.call()
                                       }
                                       PhoneDbModel.Status.LOCKED -> {
                                           numberLocked.value = mainPhone
                                       }
                                       else -> {}
                                   }
                               }
                           },
                           {
                               logd()
                           }))
    }

    fun deleteChat() {
        numberToField.get()?.also { numberToValue ->
            showProgress.value = true
            addDisposable(app.dataManager.accountRepository
                    .mainPhoneFromDbSingle
                    .map<PhoneDbModel> {
                        // With no stored phone, firstOrNull returns null. RxJava does not accept a
                        // null from map, so the error branch runs and nothing is deleted.
                        it.firstOrNull()
                    }
                    .flatMapCompletable {
                        // Deletion is marked per pair: the recipient number and the main phone's
                        // own number.
                        repoMessages.markAsDeleted(numberToValue, it.phoneNumber)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                                   messageListField.value = listOf()
                                   showProgress.value = false
                                   analytics.trackAction("messages_delete")
                               },
                               {
                                   it.printStackTrace()
                                   // On failure, observers receive null here rather than false.
                                   showProgress.value = null
                               }))
        } ?: {
            // With no recipient there is no chat to delete. The lambda after the elvis runs
            // immediately and only fires startNewActivity with no value.
            logd()
            startNewActivity.call()
        }()

    }

    /**
     * Sets the title and the new-contact button. A known contact shows its name; otherwise the
     * recipient number is looked up; with no number, the generic new-message title is shown.
     */
    fun initNameRecipient() {
        if (contact != null) {
            setTitle(contact)
            enableNewContact.setValue(false)
        } else {
            if (!numberToField.get().isNullOrEmpty()) {
                // The number is stripped of formatting before the lookup. Only the first match is
                // used, and it is stored in contact, so later calls skip the lookup.
                addDisposable(repoMessages.contactDao.getContactByPhoneNumber(clearPhoneFormat(numberToField.get()!!))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ contacts ->
                                       if (contacts.isNotEmpty()) {
                                           contact = Contact.fromInternalModel(contacts[0])
                                           setTitle(contact)
                                           enableNewContact.value = false
                                       } else {
                                           setTitle(numberToField.get()!!)
                                           enableNewContact.value = true
                                       }
                                   },
                                   {
                                       it.printStackTrace()
                                       // When the lookup fails, the raw number becomes the title
                                       // and enableNewContact keeps its previous value.
                                       setTitle(numberToField.get()!!)
                                   }))

            } else {
                // No recipient yet: show the generic new-message title and allow creating a
                // contact.
                setTitle(getApplication<PhoneApp>().resources.getString(R.string.new_message))
                enableNewContact.value = true
            }
        }
    }

    /**
     * Relies on startCameraWithFilePath still holding the Uri set by startCameraFlow. If it holds
     * none, nothing happens.
     */
    fun proceedSuccessCameraFile() {
        startCameraWithFilePath.value?.also { uri ->
            isMessageSending.set(true)
            addDisposable(Completable.create {
                // Runs on the IO scheduler, because decoding and rewriting the bitmap is too slow
                // for the main thread.
                checkCameraPhotoOrientation(uri)
                it.onComplete()
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // This runs after both success and failure of the orientation step, so the
                        // photo is sent even if it could not be rotated.
                        sendNewMessage(uri)
                        isMessageSending.set(false)
                    }
                    .subscribe({
                                   logd("File successfully handled")
                               },
                               {
                                   loge(throwable = it, msg = "File handle error")
                               }))
        }
    }

    /**
     * Gallery picks skip the orientation step and go straight to sending.
     */
    fun proceedSuccessGalleryFile(uri: Uri) {
        sendNewMessage(uri)
    }

    /**
     * remove selected contact and set title for adding new
     */
    fun resetContact() {
        // Only the contact and the title change here. numberToField keeps the previous number.
        if (contact != null) {
            contact = null
            toolbarTitle.value = getString(R.string.new_message)
        }
    }

    fun resendMessage(msgToResend: ChatMessage?) {
        // A null message, or one with no number, does nothing.
        if (!msgToResend?.numberTo.isNullOrEmpty()) {
            // Makes the same checks as sendNewMessage, but reads userStatus directly instead of
            // the full user info.
            addDisposable(app.dataManager.accountRepository
                    .userStatus
                    .flatMap { userStatus ->
                        if (userStatus == UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION) {
                            throw LockAppException()
                        } else {
                            app.dataManager.accountRepository.mainPhoneFromDbSingle
                        }
                    }
                    .map {
                        if (it.isEmpty()) {
                            throw Throwable("Can't find the main phone")
                        } else {
                            it.first()
                        }
                    }
                    .flatMapCompletable {
                        when (it.phoneStatus) {
                            PhoneDbModel.Status.EXPIRED -> {
                                throw NumberExpiredException()
                            }
                            PhoneDbModel.Status.LOCKED -> {
                                throw NumberLockedException(it)
                            }
                            else -> {
                                // The message is handed to the repository as it is. Success has no
                                // handler here.
                                repoMessages.resendMessage(msgToResend!!)
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                               },
                               {
                                   when (it) {
                                       is NumberLockedException -> numberLocked.value = it.phoneDbModel
                                       is NumberExpiredException -> numberExpired.call()
                                       is LockAppException -> lockApp.call()
                                   }
                                   it.printStackTrace()
                               }))
        }
    }

    /**
     * Creates the image file and starts camera with result handled by
     * [proceedSuccessCameraFile] method
     */
    fun startCameraFlow() {
        var photoFile: File? = null
        try {
            photoFile = createImageFile(app)
        } catch (ex: IOException) {
            // A failure is only logged. No Uri is emitted, so the camera does not start.
            loge(msg = "Can't create file for camera")
        }

        if (photoFile != null) {
            // getUriForFile turns the file into a content Uri under this authority. It throws if
            // no provider with that authority is declared in the manifest.
            val photoURI = FileProvider.getUriForFile(app,
                                                      "com.belrelix.second.phone",
                                                      photoFile)
            // Observers start the camera with this value, and proceedSuccessCameraFile reads it
            // back later.
            startCameraWithFilePath.value = photoURI
        }
    }


    /**
     * start observe live data to get list of messages
     */
    fun startObserve(owner: LifecycleOwner) {
        // Setting the title first shows it while messages are still loading.
        initNameRecipient()
        // The chat LiveData gets the number before it is observed. The number may be null for a
        // new message.
        chatLiveData.setNumberTo(numberToField.get())
        markAsReadAndStartObserve(owner)
    }

    fun chooseContact() {
        startChooseContact.value = true
    }

    /**
     * Each pair holds either a message list or an error. An error is only printed, and the current
     * list stays on screen.
     */
    private fun observeChatLiveData(owner: LifecycleOwner) {
        chatLiveData.observe(
                owner,
                Observer { pair ->
                    pair?.also {
                        if (it.first != null) {
                            messageListField.value = it.first
                        } else {
                            it.second?.printStackTrace()
                        }
                    }
                })
    }

    private fun setTitle(contact: Contact?) {
        // Worked example: firstName "Ann" and lastName null give "Ann ", which is trimmed to
        // "Ann". A null contact gives "".
        setTitle("${contact?.firstName ?: ""} ${contact?.lastName ?: ""}".trim())
    }

    private fun setTitle(contactTitle: String) {
        toolbarTitle.value = contactTitle
    }

    /**
     * store the selected contact and show its name as title
     */
    fun setSelectedContact(contact: Contact?) {
        this.contact = contact
        var contactName =
                contact?.firstName ?: ""
        // Unlike setTitle, this is not trimmed. For example, firstName null and lastName "Lee"
        // give " Lee" with a leading space.
        if (!contact?.lastName.isNullOrBlank()) {
            contactName += " ${contact?.lastName}"
        }
        toolbarTitle.value = contactName
    }

    /**
     * Must run before the other methods, because it sets the recipient and registers the
     * send-button callbacks. It returns this so the call can be chained.
     */
    fun firstInit(phone: String?,
                  selectedContact: Contact?,
                  mainVm: MainViewModel,
                  isNewMessage: Boolean?): ChatViewModel {

        (phone ?: selectedContact?.phoneNumber)?.also {
            // The phone argument takes priority over the contact's number. An empty string leaves
            // the screen in new-message mode.
            if (it.isNotEmpty()) {
                numberToField.set(it)
                isFirstMessageField.set(false)
                enableDeleteChat.value = true

            }
        }

        // The contact is stored even when it is null, which replaces any earlier one.
        this.contact = selectedContact
        this.mainVm = mainVm
        this.isNewMessage = isNewMessage ?: false
        // A change to either field recomputes the send button. Each call to firstInit adds another
        // pair of callbacks.
        numberToField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                checkSendButtonEnabled()
            }
        })

        messageField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                checkSendButtonEnabled()

            }
        })

        return this
    }

    /**
     * Releases the reference to the MainViewModel.
     */
    override fun onCleared() {
        mainVm = null
    }

    fun attachFile() {
        showMmsMenu.call()
    }

    /**
     * Without a contact, nothing opens.
     */
    fun onContactInfo() {
        contact?.also {
            startNewActivity.value = ContactInfoActivity::class.java.name
        }
    }

    /**
     * Opens the new-contact screen by class name. No number or contact data is passed from here.
     */
    fun onCreateNewContact() {
        startNewActivity.value = NewContactActivity::class.java.name
    }
}
