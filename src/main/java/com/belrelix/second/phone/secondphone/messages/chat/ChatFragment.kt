/*
 * Shows one chat thread with its compose bar, attachment menus and options menu, and forwards user
 * actions to ChatViewModel. The arguments bundle built by the companion holds either a Contact or
 * a number, plus flags. onCreateView initialises the view model from that bundle, onViewCreated
 * wires the list and the number field, and onActivityCreated subscribes to the view model's
 * LiveData events. Those events are turned into dialogs, activity launches and enabled or disabled
 * inputs. Results from launched screens and permission prompts come back through onActivityResult
 * and onRequestPermissionsResult, and go to ChatViewModel or MmsOptionsViewModel. While the view
 * exists, the cleaned number of the open chat is stored in SharedPreferencesHelper, and a local
 * "money_event" broadcast shows a credits snackbar.
 */
package com.belrelix.second.phone.secondphone.messages.chat

import com.belrelix.second.phone.secondphone.util.showSnackbar
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsActivity
import android.animation.LayoutTransition
import android.app.Activity
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.contacts.ChooseContactActivity
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoActivity
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity
import com.belrelix.second.phone.secondphone.databinding.FragmentChatBinding
import com.belrelix.second.phone.secondphone.lock.LockActivity
import com.belrelix.second.phone.secondphone.main.MainViewModel
import com.belrelix.second.phone.secondphone.messages.mms.MmsOptionsViewModel
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.newpresentation.activity.ExtendNumberActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat
import com.belrelix.second.phone.secondphone.util.logd
import com.belrelix.second.phone.secondphone.util.showNumberExpiredDialog
import com.belrelix.second.phone.secondphone.util.showNumberLockedDialog
import com.belrelix.second.phone.secondphone.util.showRateDialog

/**
 * Framework order matters here: onAttach sets isCameraSupported, onCreate registers the receiver,
 * onCreateView creates bind and vm, onViewCreated builds deleteProgress, and onActivityCreated,
 * which runs last, observes events that use all of them.
 */
class ChatFragment : BaseFragment() {
    companion object {
        const val EXTRA_CONTACT = "EXTRA_CONTACT"
        const val EXTRA_NUMBER_TO = "numberTo"

        const val EXTRA_MESSAGES_ALLOWED = "messagesAllowed"
        const val EXTRA_NEW_MESSAGE = "newMessage"
        /**
         * Request codes 101 to 104 are told apart in onActivityResult and 105 to 106 in
         * onRequestPermissionsResult, so each must stay unique within its dispatcher.
         */
        const val REQUEST_CODE = 101
        const val REQUEST_CODE_NEW_CONTACT = 102
        const val REQUEST_IMAGE_CAPTURE = 103
        const val REQUEST_IMAGE_GALLERY = 104
        const val STORAGE_PERMISSION_REQUEST_CODE = 105
        const val STORAGE_PERMISSION_REQUEST_CODE_SAVING = 106

        /**
         * Bundle for a known contact: no number is stored, so getNumberToStr returns null and
         * onActivityCreated skips its early notification cancel.
         */
        fun createBundleWithParam(contact: Contact, messagesAllowed: Boolean) =
                Bundle().apply {
                    putParcelable(EXTRA_CONTACT, contact)
                    putBoolean(EXTRA_MESSAGES_ALLOWED, messagesAllowed)
                }

        /**
         * Bundle for a raw number; newMessage defaults to false and is passed on to
         * ChatViewModel.firstInit.
         */
        fun createBundleWithParam(numberTo: String, messagesAllowed: Boolean, newMessage: Boolean = false) =
                Bundle().apply {
                    putString(EXTRA_NUMBER_TO, numberTo)
                    putBoolean(EXTRA_MESSAGES_ALLOWED, messagesAllowed)
                    putBoolean(EXTRA_NEW_MESSAGE, newMessage)
                }

        /**
         * A null bundle is allowed: the number reads as null and messagesAllowed as false, so the
         * compose bar keeps its layout visibility.
         */
        fun newInstance(args: Bundle?) = ChatFragment().apply {
            arguments = args
        }
    }
    /**
     * Holds the value returned by firstInit, not the provider instance directly; being lateinit,
     * reading it before onCreateView throws.
     */
    private lateinit var vm: ChatViewModel
    private var contact: Contact? = null
    private lateinit var bind: FragmentChatBinding
    /**
     * Built in onViewCreated; the showProgress observer uses it only from onActivityCreated, which
     * runs later.
     */
    private lateinit var deleteProgress: ProgressDialog
    private var mmsOptionsViewModel: MmsOptionsViewModel? = null
    /**
     * Image URI waiting for the storage permission so it can be saved; set by the preview popup
     * and cleared once the permission is granted.
     */
    private var savingUri: String? = null
    /**
     * Filled in onAttach and read by showMmsMenu to hide the camera entry.
     */
    private var isCameraSupported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment; it serves the delete and save actions of the image preview
        // popup.
        mmsOptionsViewModel = ViewModelProvider(this).get(MmsOptionsViewModel::class.java)
        // Property initialisers run at construction, so moneyBroadcastReceiver is already set here
        // even though it is declared lower down; onDestroy removes it again.
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(moneyBroadcastReceiver, IntentFilter("money_event")) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the root view to the container
        // itself.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        this.contact = arguments?.getParcelable(EXTRA_CONTACT)
        // The provider keeps this instance across configuration changes; firstInit gets the
        // EXTRA_NUMBER_TO value, the contact, the activity-scoped MainViewModel and the newMessage
        // flag.
        val vm = ViewModelProvider(this).get(ChatViewModel::class.java)
        val contact = arguments?.getParcelable<Contact>(EXTRA_CONTACT)
        val numberFrom = getNumberToStr()
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        this.vm = vm.firstInit(numberFrom, contact, mainViewModel, arguments?.getBoolean(EXTRA_NEW_MESSAGE, false))
        bind.vm = vm
        // Lets binding expressions in the layout observe the view model's LiveData.
        bind.lifecycleOwner = this
        return bind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only number-based bundles have a number here; for contact bundles the startedChat
        // observer below does the same work once numberToField is filled.
        getNumberToStr()
                ?.also {
                    SharedPreferencesHelper.setCurrentChatWithNumber(requireContext(), clearPhoneFormat(it))
                    cancelNotify(it)
                }
        vm.startObserve(this)
        vm.showRateDialog.observe(this, Observer { context?.let { it1 -> showRateDialog(it1, childFragmentManager) } })
        // null or false hides the dialog, and false also leaves the screen, so a delete that emits
        // true and then false shows the wait dialog and then pops back.
        vm.showProgress.observe(this, Observer {
            if (it == null) {
                deleteProgress.dismiss()
            } else {
                if (it) {
                    deleteProgress.show()
                } else {
                    deleteProgress.dismiss()
                    activity?.onBackPressed()
                }
            }
        })
        // Only true opens the picker; the chosen contact comes back under REQUEST_CODE.
        vm.startChooseContact.observe(this, Observer {
            if (it) {
                startActivityForResult(ChooseContactActivity.getLaunchIntent(requireContext()), REQUEST_CODE)
            }
        })
        vm.startedChat.observe(this, Observer {
            if (it) {
                // Relies on numberToField holding a number whenever startedChat emits true.
                SharedPreferencesHelper.setCurrentChatWithNumber(requireContext(), clearPhoneFormat(vm.numberToField.get()!!))
                cancelNotify(clearPhoneFormat(vm.numberToField.get()!!))
            }
        })
        // The value is a class name that chooseActivityToStart matches; null means the screen is
        // closed with a back press.
        vm.startNewActivity.observe(this, Observer {
            it?.also { intent ->
                chooseActivityToStart(intent)
            } ?: activity?.onBackPressed()
        })
        vm.lockApp.observe(this, Observer {
            // The application-wide isAppLocked flag stops repeated events from stacking several
            // LockActivity screens.
            if (!(activity?.application as PhoneApp).isAppLocked) {
                (activity?.application as PhoneApp).isAppLocked = true
                startActivity(LockActivity.getIntent(requireActivity()))
            }
        })
        // Observed with the view's lifecycle, so this observer is removed in onDestroyView, while
        // the others are tied to the fragment itself.
        vm.toolbarTitle.observe(viewLifecycleOwner, Observer {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it
        })
        vm.numberExpired.observe(this, Observer {
            // Any emission turns off every input; the dialog callback only writes a log line.
            bind.edtNumberTo.isEnabled = false
            bind.edtMsg.isEnabled = false
            bind.sendBtn.isEnabled = false
            bind.rv.isEnabled = false
            bind.chooseContact.isEnabled = false
            context?.let {
                showNumberExpiredDialog(it) {
                    logd(this, "THe main number has been expired")
                }
            }
        })
        vm.numberLocked.observe(this, Observer {
            // The emitted value is the locked phone; the dialog's second callback opens
            // ExtendNumberActivity for it, and the first does nothing.
            it?.also { phone ->
                bind.edtNumberTo.isEnabled = false
                bind.edtMsg.isEnabled = false
                bind.sendBtn.isEnabled = false
                bind.rv.isEnabled = false
                bind.chooseContact.isEnabled = false
                context?.let { context ->
                    showNumberLockedDialog(context, {
                        // do nothing here
                    }, {
                        startActivity(ExtendNumberActivity.getIntent(context, phone))
                    })
                }

            }
        })
        vm.enableSendButton.observe(this, Observer {
            // A null value counts as enabled.
            bind.sendBtn.isEnabled = it ?: true
        })
        vm.showMmsMenu.observe(this, Observer {
            showMmsMenu()
        })
        // Every non-null URI starts the camera, writing to that URI.
        vm.startCameraWithFilePath.observe(this, Observer {
            it?.takeIf { true }
                    ?.also {
                        dispatchTakePictureIntent(it)
                    }
        })
        // Called after all observers are in place, so any event it emits reaches them.
        vm.checkUserExpirationPhone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // FEATURE_CAMERA_ANY counts front, back or external cameras; a null package manager counts
        // as no camera.
        isCameraSupported = context.packageManager
                ?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_contact_info -> {
                // Unlike the other two items, this one falls through to super's return value.
                vm.onContactInfo()
            }
            R.id.menu_new_contact -> {
                vm.onCreateNewContact()
                return true
            }
            R.id.menu_delete_chat -> {
                vm.deleteChat()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first avoids duplicate entries; the two observers below are added again each
        // time the menu is created.
        menu.clear()
        inflater.inflate(R.menu.chat_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        vm.enableDeleteChat.observe(this, Observer {
            // Only an explicit false removes the item; true or null keep it.
            if (it == false) {
                menu.removeItem(R.id.menu_delete_chat)
            }
        })

        vm.enableNewContact.observe(this, Observer {
            // Exactly one of the two items stays: false removes "new contact", while true or null
            // remove "contact info".
            menu.removeItem(if (it == false) R.id.menu_new_contact else R.id.menu_contact_info)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val contact: Contact? = data?.getParcelableExtra("contact")
                    val numberToStr = vm.numberToField
                    // A missing contact or number puts an empty string in the field.
                    val newValue = contact?.phoneNumber.orEmpty()
                    numberToStr.set(newValue)

                    // Posted to the main looper, so the contact is selected after this callback
                    // and the field change have finished, not during them.
                    Handler().post {
                        vm.setSelectedContact(contact)
                    }
                }
            }
            REQUEST_CODE_NEW_CONTACT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing "KEY_DATA_PHONE" extra clears the field to an empty string.
                    val value = data?.getStringExtra("KEY_DATA_PHONE").orEmpty()
                    val number = vm.numberToField
                    number.set(value)
                }
            }
            REQUEST_IMAGE_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the URI given in dispatchTakePictureIntent, so the
                    // result intent is not read.
                    vm.proceedSuccessCameraFile()
                }
            }
            REQUEST_IMAGE_GALLERY -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picked image's URI is passed on; a cancelled or empty result is ignored.
                    data.data?.also(vm::proceedSuccessGalleryFile)
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(moneyBroadcastReceiver) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the open-chat marker when the view goes; onActivityCreated sets it again if the
        // view is recreated.
        SharedPreferencesHelper.setCurrentChatWithNumber(requireContext(), "")
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            STORAGE_PERMISSION_REQUEST_CODE -> {
                // Only one permission is requested, so only the first entry is checked; an empty
                // array from an interrupted prompt does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                }
            }
            STORAGE_PERMISSION_REQUEST_CODE_SAVING -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Finishes the save that was waiting for this permission, then forgets the
                    // URI.
                    savingUri?.also { mmsOptionsViewModel?.saveToGallery(it) }
                    savingUri = null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)

        view.apply {
            // Animates size changes of the base layout, for example when the compose bar becomes
            // visible.
            requireView().findViewById<LinearLayout>(R.id.ll_base).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // stackFromEnd keeps the newest messages at the bottom of the list.
            requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this@ChatFragment.context).apply { stackFromEnd = true }
            requireView().findViewById<RecyclerView>(R.id.rv).adapter = ChatAdapter(vm, context).apply {
                // Display name falls back from the contact to the argument number, then to an
                // empty string.
                contactName = contact?.getContactUIInfo() ?: getNumberToStr().orEmpty()
                imageOnLongClickListener = { view, uri, uuid -> createMmsPopupMenu(view, uri, uuid) }
            }
            requireView().findViewById<EditText>(R.id.edt_number_to).addTextChangedListener(PhoneNumberFormattingTextWatcher())
            // In new-message mode every edit drops the selected contact, so a typed number is
            // never paired with an earlier contact.
            if (vm.isNewMessage) {
                requireView().findViewById<EditText>(R.id.edt_number_to).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        vm.resetContact()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            // The compose bar is only made visible when allowed; otherwise it keeps its visibility
            // from the layout.
            if (getMessagesAllowed()) {
                requireView().findViewById<LinearLayout>(R.id.ll_msg).visibility = View.VISIBLE
            }
        }

        // Not cancelable, so it stays until showProgress emits false or null.
        deleteProgress = ProgressDialog(context).apply {
            setMessage(getString(R.string.wait))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // Stays off until enableSendButton emits.
        bind.sendBtn.isEnabled = false
    }

    private fun getNumberToStr() = arguments?.getString(EXTRA_NUMBER_TO)

    /**
     * A missing key counts as false.
     */
    private fun getMessagesAllowed() = arguments?.getBoolean(EXTRA_MESSAGES_ALLOWED) ?: false

    /**
     * Matches on the fully qualified class name string; any other name is ignored.
     */
    private fun chooseActivityToStart(activity: String) {
        if (activity == NewContactActivity::class.java.name) {
            startActivityForResult(
                    NewContactActivity.getIntent(requireContext(), vm.numberToField.get() ?: ""),
                    REQUEST_CODE_NEW_CONTACT
            )
        } else if (activity == ContactInfoActivity::class.java.name){
            // Without a contact in the view model, nothing opens.
            vm.contact?.also {
                startActivity(ContactInfoActivity.getIntent(requireContext(), it))
            }
        }
    }

    /**
     * The notification id is the hash code of the number with its formatting removed.
     */
    private fun cancelNotify(number: String) {
        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(clearPhoneFormat(number).hashCode())
    }

    /**
     * Reacts to every "money_event" broadcast without reading its extras.
     */
    private val moneyBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showNotEnoughMoneySnackbar()
        }
    }

    private fun dispatchTakePictureIntent(uri: Uri) {
        // Does nothing when the fragment is detached.
        val context = context ?: return

        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(context.packageManager)?.also {
                context.packageManager
                        .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        .forEach {
                            // Every matching camera app gets read and write access, so whichever
                            // one the user picks can store the photo at the URI.
                            context.grantUriPermission(
                                    it.activityInfo.packageName,
                                    uri,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }

                // With EXTRA_OUTPUT the full image goes to the URI, which is why onActivityResult
                // does not read data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                takePictureIntent.addFlags(0)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    private fun showMmsMenu() {
        PopupMenu(bind.attachBtn.context, bind.attachBtn, Gravity.NO_GRAVITY, 0, R.style.AttachPopup).also { popup ->
            popup.inflate(R.menu.attach_menu)
            // The camera entry is removed on devices without a camera.
            if (!isCameraSupported) {
                popup.menu.removeItem(R.id.attach_item_camera)
            }
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.attach_item_camera -> {
                        vm.startCameraFlow()
                    }
                    R.id.attach_item_photos -> { openImageFromGallery() }
                }
                true
            }
            popup.show()
        }
    }

    private fun openGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        startActivityForResult(photoPickerIntent, REQUEST_IMAGE_GALLERY)
    }

    private fun openImageFromGallery() {
        // The storage permission is checked before opening the gallery; if it is missing, the
        // result resumes in onRequestPermissionsResult under code 105.
        if (ContextCompat.checkSelfPermission(context ?: return, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            requestStoragePermission(STORAGE_PERMISSION_REQUEST_CODE)
        }
    }

    private fun requestStoragePermission(code: Int) {
        // The fragment's own requestPermissions sends the answer back to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), code)
    }

    private fun createMmsPopupMenu(view: View, uri: String, uuid: String?) {
        PopupMenu(view.context, view, Gravity.NO_GRAVITY).also { popup ->
            popup.inflate(R.menu.mms_preview_menu)
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.mms_preview_delete -> {
                        // Delete is skipped when the image has no uuid.
                        if (uuid != null) {
                            mmsOptionsViewModel?.deleteMessage(uuid)
                        }
                    }
                    R.id.mms_preview_save -> {
                        var hasImageSavePermission = ContextCompat.checkSelfPermission(view.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        if (hasImageSavePermission) {
                            mmsOptionsViewModel?.saveToGallery(uri)
                        } else {
                            // Kept so onRequestPermissionsResult can finish the save after the
                            // prompt.
                            savingUri = uri
                            requestStoragePermission(STORAGE_PERMISSION_REQUEST_CODE_SAVING)
                        }
                    }
                    R.id.mms_preview_share -> {
                        shareImage(uri)
                    }
                }
                true
            }
            popup.show()
        }
    }

    /** The server refused a message for lack of credits: offers the credits screen. */
    private fun showNotEnoughMoneySnackbar() {
        showSnackbar(R.string.credits_snackbar_title, R.string.credits_snackbar_action) {
            startActivity(GetMoreCreditsActivity.getIntent(it.context))
        }
    }

    private fun shareImage(path: String) {
        // The path is parsed as a URI and sent as a JPEG stream through a chooser.
        Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        }.also {
            startActivity(Intent.createChooser(it, "Share Image"))
        }
    }
}
