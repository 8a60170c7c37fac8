/*
 * Runs the screen for writing a new message: a recipient field, a contact list, a message input
 * and a send button. The view model is built lazily from an optional parcelable message in the
 * arguments, and every view event is forwarded to it. Results from other screens come back through
 * fragment result listeners that bindData registers. A contact picked on the picker screen, on the
 * details screen or in the list reaches the view model as a chosen contact.
 */
package com.belrelix.second.phone.feature.message.ui.newmessage

import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcelable
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.navigation.ContactDetailsResult
import com.belrelix.second.phone.core.ui.navigation.ContactResult
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.feature.message.ui.databinding.FragmentNewMessageBinding
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView
import org.koin.core.parameter.ParametersHolder
import unnamed.ActionDoneListener
import unnamed.ActiveNumberAlertHandler
import unnamed.BackClickListener
import unnamed.BaseContactsFragment
import unnamed.ChooseContactCoroutine
import unnamed.ClickListenerAdapter
import unnamed.ContactItem
import unnamed.ContactsAdapterInitializer
import unnamed.FragmentResults
import unnamed.KeyboardUtils
import unnamed.LifecycleAdapterDelegate
import unnamed.LockedNumberAlertHandler
import unnamed.NewMessageViewModel
import unnamed.PostedAction
import unnamed.ResultBundles
import unnamed.SendClickAction
import unnamed.SmsFromFreeNumberKey
import unnamed.SmsFromFreeNumberResultHandler
import unnamed.ViewBindingCallbacks
import unnamed.ViewStateCollector
import unnamed.WindowModeUtils
import unnamed.chooseContactMessage
import unnamed.componentScope
import unnamed.createViewModel
import unnamed.fragmentViewBinding
import unnamed.launchOnStarted
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The layout id goes to the base class, and the guideline, navigation bar and message input
 * getters hand it views from this layout.
 */
class NewMessageFragment : BaseContactsFragment<NewMessageViewModel>(R.layout.fragment_new_message) {
    companion object {}

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on one thread only.
     * The view model is kept in this fragment's own view model store.
     */
    override val viewModel: NewMessageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: Fragment = this
        val fragment: Fragment = this
        createViewModel(
            NewMessageViewModel::class,
            owner.viewModelStore,
            fragment.defaultViewModelCreationExtras,
            componentScope(fragment)
        ) {
            // The message passed in the arguments, if any, is the only view model parameter
            val arguments = arguments
            val message = if (arguments != null) {
                // Both branches read the same key. API 33 and above use the typed overload, and
                // older versions use the untyped one. A missing key gives null, as do missing
                // arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("ARGS_MESSAGE", Parcelable::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("ARGS_MESSAGE")
                }
            } else {
                null
            }
            // The list always holds exactly one element, so the view model's first parameter is
            // the message or null.
            ParametersHolder(arrayOf<Any?>(message).toMutableList(), null)
        }
    }

    /**
     * The binding is made from requireView, so it is usable only while the fragment's view exists.
     */
    override val binding: FragmentNewMessageBinding by fragmentViewBinding(
        this,
        { fragment: Fragment -> FragmentNewMessageBinding.bind(fragment.requireView()) },
        ViewBindingCallbacks.DEFAULT
    )

    private val contactsAdapter: ContactsAdapter by LifecycleAdapterDelegate(this, ContactsAdapterInitializer(this))

    override fun getGuideline(): Guideline = binding.guidelineKeyboard

    override fun getNavigationBar(): SpaceNavigationBarView = binding.navigationBarSpace

    override fun getMessageInput(): MessageInputView = binding.vMessageInput

    // The screen sets nothing up before its view, and keeps no state to reset before it navigates.
    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun initViews() {
        super.initViews()

        launchOnStarted { ViewStateCollector(this@NewMessageFragment, null).invoke(this) }
    }

    override fun setupWindow() {
        WindowModeUtils.apply(this)
    }

    override fun resetWindow() {
        WindowModeUtils.reset(this)
    }

    override fun bindData() {
        super.bindData()

        // A contact chosen on the contact picker screen
        val contactRequest = viewModel.contactResult.request
        // The listener is registered on the parent manager with this fragment as lifecycle owner.
        // Only results whose "key_status" is "result_ok" are handled. The same "key_data_bundle"
        // key names both the nested bundle and the value inside it. A missing nested bundle is
        // ignored. A value of the wrong type throws, which ends the app.
        parentFragmentManager.setFragmentResultListener(contactRequest.key, this) { requestKey, result ->
            if (ResultBundles.hasStatus(requestKey, "key_status", result, "result_ok")) {
                val data = result.getBundle("key_data_bundle")
                if (data != null) {
                    val value = data.get("key_data_bundle")
                    if (value !is ContactResult) {
                        throw IllegalAccessException("Wrong data type! ${contactRequest.key} $value")
                    }
                    // The call runs in the view model's scope, so it is not cancelled when this
                    // fragment's view goes away.
                    viewModel.viewModelScope.launch { viewModel.chooseContactMessage(value.id, value.number) }
                }
            }
        }

        // A contact chosen on the contact details screen
        val contactDetailsRequest = viewModel.contactDetailsResult.request
        // This mirrors the picker listener but expects ContactDetailsResult. Both listeners end in
        // the same call with the contact's id and number.
        parentFragmentManager.setFragmentResultListener(contactDetailsRequest.key, this) { requestKey, result ->
            if (ResultBundles.hasStatus(requestKey, "key_status", result, "result_ok")) {
                val data = result.getBundle("key_data_bundle")
                if (data != null) {
                    val value = data.get("key_data_bundle")
                    if (value !is ContactDetailsResult) {
                        throw IllegalAccessException("Wrong data type! ${contactDetailsRequest.key} $value")
                    }
                    viewModel.viewModelScope.launch { viewModel.chooseContactMessage(value.id, value.number) }
                }
            }
        }

        // Each of these three listeners gets its own handler object built around this fragment.
        FragmentResults.setResultListener(this, SmsFromFreeNumberKey, this, SmsFromFreeNumberResultHandler(this))
        FragmentResults.setResultListener(this, HasActiveNumberAlertMessage.Key, this, ActiveNumberAlertHandler(this))
        FragmentResults.setResultListener(this, HasLockedNumberAlertMessage.Key, this, LockedNumberAlertHandler(this))
    }

    override fun onViewReady() {
        // Posting to the root view runs the action later on the main thread, not during
        // onViewReady itself.
        binding.root.post(PostedAction(this, 1))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupCallbacks() {
        super.setupCallbacks()

        binding.run {
            vTitleBar.setOnBackClickListener(BackClickListener(this@NewMessageFragment))
            rvContacts.run {
                adapter = contactsAdapter
            }
            // Focus changes, text edits and add-contact taps on the recipient field go straight to
            // view model methods.
            vRecipient.run {
                setOnEditFocusChanged(viewModel::onEditFocusChanged)
                setOnTextChanged(viewModel::onNumberUpdate)
                setOnActionDone(ActionDoneListener(this@NewMessageFragment, 0))
                setOnAddContact(viewModel::onAddContact)
            }
            vMessageInput.run {
                // The send button lives in the binding, outside the input view, but its action is
                // built from the input view and this fragment.
                val sendClickAction = SendClickAction(this@run, this@NewMessageFragment)
                binding.btnSend.setOnClickListener(ClickListenerAdapter(sendClickAction))
                setOnStartEditing(viewModel::onStartEditingMessage)
            }
        }
    }

    /**
     * The keyboard closes for every tapped item. Only ContactItem.Contact goes on to the view
     * model, so any other item type just closes the keyboard.
     */
    fun onContactClick(contact: ContactItem) {
        KeyboardUtils.closeKeyboard(this)
        if (contact !is ContactItem.Contact) return
        viewModel.viewModelScope.launch { ChooseContactCoroutine(viewModel, contact)() }
    }
}
