/*
 * Shows the conversations list and turns the view model's one-off events into screen changes: a
 * chat with a contact or a bare number, a saved contact's info screen, a blank new message, or a
 * settings action. The list view model belongs to this fragment. The drawer's view model is shared
 * with the activity and says whether messages may be sent, read at the moment each chat opens.
 */
package com.belrelix.second.phone.secondphone.messages.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoActivity
import com.belrelix.second.phone.secondphone.databinding.FragmentMessagesBinding
import com.belrelix.second.phone.secondphone.messages.chat.ChatFragment
import com.belrelix.second.phone.secondphone.navigation.NavigationDrawerViewModel

/**
 * The messages tab of the drawer: the conversations of the main number. A row opens its chat, the
 * avatar opens the saved contact, and the button starts a new message.
 */
class MessageGroupFragment : BaseFragment() {

    /**
     * Created in onCreateView, so it must not be used before the view exists.
     */
    private lateinit var viewModel: MessageGroupViewModel
    private val navigationViewModel: NavigationDrawerViewModel by activityViewModels()

    /** Messages can be sent only when the main number allows them. */
    private val messagesAllowed: Boolean
        get() = navigationViewModel.mainPhone.value?.isMessagesAllowed ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so it outlives configuration changes but is not shared with
        // other screens.
        viewModel = ViewModelProvider(this).get(MessageGroupViewModel::class.java)
        val binding = FragmentMessagesBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update the views only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.rv.layoutManager = LinearLayoutManager(inflater.context)
        binding.rv.adapter = MessageGroupAdapter(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so events stop when the view is destroyed and are
        // observed again once it is recreated.
        viewModel.openChat.observe(viewLifecycleOwner, Observer { group ->
            val contact = group.contact
            // A saved contact is passed whole; otherwise the chat opens with the raw number the
            // message was exchanged with.
            val args = if (contact != null) ChatFragment.createBundleWithParam(contact, messagesAllowed)
            else ChatFragment.createBundleWithParam(group.numberTo, messagesAllowed)
            findNavController().navigate(R.id.action_messageGroupFragment_to_chatFragment, args)
        })
        // Rows with no saved contact do nothing here.
        viewModel.openContact.observe(viewLifecycleOwner, Observer { group ->
            group.contact?.let { startActivity(ContactInfoActivity.getIntent(view.context, it)) }
        })
        // Opens the chat screen with an empty number and the extra true argument rather than a
        // contact.
        viewModel.createMessage.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(
                R.id.action_messageGroupFragment_to_chatFragment,
                ChatFragment.createBundleWithParam("", messagesAllowed, true)
            )
        })
        // The event carries an action string that is started as an implicit intent; startActivity
        // throws if no app handles it.
        viewModel.openSettings.observe(viewLifecycleOwner, Observer { action ->
            startActivity(Intent(action))
        })
    }
}
