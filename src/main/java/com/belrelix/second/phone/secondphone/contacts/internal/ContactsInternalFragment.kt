/*
 * Shows the stored contacts list, either for browsing or, when created through instanceForChoose,
 * for picking one contact to hand back to the calling activity. onCreateView binds the layout to
 * an activity-scoped ContactsInternalViewModel. It then sets the row tap and long-press popup
 * handlers and observes startNewActivity, whose values are activity class names, to open the new,
 * edit or keypad screens. The view model's popupContactDbModel carries the chosen contact into
 * those screens and is cleared after use. Text typed in the search menu filters the adapter
 * against the view model's contactList.
 */
package com.belrelix.second.phone.secondphone.contacts.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoActivity
import com.belrelix.second.phone.secondphone.contacts.editcontact.EditContactActivity
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity
import com.belrelix.second.phone.secondphone.databinding.FragmentInternalContactsMainBinding
import com.belrelix.second.phone.secondphone.databinding.ViewItemContactBinding
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel
import com.belrelix.second.phone.secondphone.messages.chat.ChatActivity
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.openDemoMode
import com.belrelix.second.phone.secondphone.util.showNoMessagesDialog
import com.belrelix.second.phone.secondphone.util.logi

@Suppress("DEPRECATION")
class ContactsInternalFragment : BaseFragment(), SearchView.OnQueryTextListener {

    /**
     * Assigned in onCreateView; the lifecycle and search methods below read it, so they must run
     * after the view exists.
     */
    lateinit var viewDataBinding:FragmentInternalContactsMainBinding
    val adapter = ContactsInternalAdapter()

    companion object {
        // Returns a new fragment on each access, with no arguments, so isChooseFg is false.
        val instance: ContactsInternalFragment
            get() = ContactsInternalFragment()

        // Picker mode: EXTRA_CHOOSE is true, so row taps return the contact instead of opening its
        // details.
        val instanceForChoose: Fragment
            get() {
                val fragment = ContactsInternalFragment()
                val data = Bundle()
                data.putBoolean(EXTRA_CHOOSE, true)
                fragment.arguments = data
                return fragment
            }

        const val EXTRA_CHOOSE = "choose"
        const val EXTRA_CONTACT = "contact"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = inflater.inflate(R.layout.fragment_internal_contacts_main, container, false).also { view ->
        val bind = FragmentInternalContactsMainBinding.bind(view).apply {
            // Scoping to the host activity means the fragment gets the same view model instance as
            // the activity and anything else using that scope. activity!! throws if the fragment
            // is not attached.
            viewModel = ViewModelProvider(activity!!).get(ContactsInternalViewModel::class.java)
            // The new-contact control is hidden while picking.
            viewModel!!.isShowNewContact.set(!isChooseFg)
        }

        this.viewDataBinding = bind
        retainInstance = false
        viewDataBinding.fragmentContactsRv.apply {
            layoutManager = LinearLayoutManager(activity)
        }
        // The isAdded and activity checks drop taps that arrive after the fragment is detached.
        // Outside picker mode, a contact opens only if fromInternalModel converts it to a non-null
        // Contact.
        adapter.itemClickListener = { _, holder, _ ->
            (holder.bindings as ViewItemContactBinding).contact?.apply {
                if (isAdded && activity != null) {
                    if (isChooseFg)
                        exportContact(this)
                    else
                        Contact.fromInternalModel(this)?.let { contact ->
                            activity!!.startActivity(ContactInfoActivity.getIntent(activity!!, contact))
                        }
                }

            }
        }

        // A new popup menu is built on every long press, centred on the row's anchor view. Edit,
        // delete and call go to the view model with the pressed contact.
        adapter.popupListener = { anchor: View, model: ContactDbModel? ->
            PopupMenu(anchor.context, anchor, Gravity.CENTER).apply {
                inflate(R.menu.contact_context_menu)
                setOnMenuItemClickListener {
                    when (it?.itemId) {
                        R.id.menu_contact_context_edit -> {
                            viewDataBinding.viewModel?.onEditContactClick(model)
                        }
                        R.id.menu_contact_context_delete -> {
                            viewDataBinding.viewModel?.onDeleteContact(model)
                        }
                        R.id.menu_contact_context_call -> {
                            viewDataBinding.viewModel?.onCallClick(model)
                        }
                        R.id.menu_contact_context_text -> {
                            val ctx = context!!
                            // In demo mode the text action logs a banner view and opens the demo
                            // screen instead of a chat.
                            if (SharedPreferencesHelper.getDemoMode(ctx)) {
                                AmplitudeAnalytics.get(requireContext()).trackEventWithParam("view_banner",
                                        "banner_id",
                                        "contacts")
                                activity?.let { openDemoMode(it, "contacts")}
                            } else {
                                // Comparing with true treats a missing view model like a false
                                // flag, which shows the no-messages dialog.
                                if (viewDataBinding.viewModel?.messagesAllowed == true)
                                    Contact.fromInternalModel(model)?.let {
                                        ChatActivity.launchIntent(context!!, it)?.let { startActivity(it) }
                                    }
                                else
                                    context?.let {
                                        showNoMessagesDialog(it)
                                    }
                            }
                        }
                        else -> return@setOnMenuItemClickListener false

                    }
                    true
                }

            }.show()
        }
        viewDataBinding.fragmentContactsRv.apply {
            adapter = this@ContactsInternalFragment.adapter
        }

        // Null values and any class name other than these two are ignored.
        viewDataBinding.viewModel?.startNewActivity?.observe(viewLifecycleOwner, Observer<String> {
            if (it == null) return@Observer
            when (it) {
                NewContactActivity::class.java.name -> startNewContactActivity()
                KeypadCallActivity::class.java.name -> startKeypadActivity()
            }
        })
    }

    /**
     * The converted Contact goes under EXTRA_CONTACT with RESULT_OK. Finishing the activity
     * delivers it to whoever started that activity for a result.
     */
    private fun exportContact(model: ContactDbModel) {
        val i = Intent().apply {
            putExtra(EXTRA_CONTACT, Contact.fromInternalModel(model))
        }
        activity?.setResult(Activity.RESULT_OK, i)
        activity?.finish()
    }

    /**
     * A missing arguments bundle or a missing key both count as not picking.
     */
    private val isChooseFg
        get() = arguments?.getBoolean(EXTRA_CHOOSE, false) ?: false

    /**
     * The keypad opens with the contact's number only when popupContactDbModel converts to a
     * Contact. The selection is cleared only after launching, so with no activity it stays set.
     */
    private fun startKeypadActivity() {
        Contact.fromInternalModel(viewDataBinding.viewModel?.popupContactDbModel)?.also {

            if (activity != null) {
                startActivity(KeypadCallActivity.getIntent(activity!!, it.phoneNumber))
                viewDataBinding.viewModel?.popupContactDbModel = null
            }

        }
    }

    /**
     * A pending popup contact opens the edit screen; with none, a blank new-contact screen opens.
     * The selection is cleared in both cases, so a later new-contact event starts empty.
     */
    private fun startNewContactActivity() {
        Contact.fromInternalModel(viewDataBinding.viewModel?.popupContactDbModel)?.also {

            if (activity != null) {
                startActivity(EditContactActivity.getIntent(activity!!, it))
            }

        } ?: kotlin.run {
            if (activity != null) {
                startActivity(NewContactActivity.getIntent(activity!!))
            }
        }
        viewDataBinding.viewModel?.popupContactDbModel = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment is passed as the owner, and the observer only logs each emitted count.
        viewDataBinding.viewModel?.getAllContacts(this, Observer<Int> {
            logi("contact = $it")
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items other menus added, so only the search item shows.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        (menu.findItem(R.id.action_search)?.actionView as SearchView).apply {
            setOnQueryTextListener(this@ContactsInternalFragment)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String): Boolean {
        // A missing view model passes a null list to the adapter. Scrolling to position 0 keeps
        // the first match in view after each keystroke.
        adapter.onQueryTextChange(newText, viewDataBinding.viewModel?.contactList)
        viewDataBinding.fragmentContactsRv.scrollToPosition(0)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until onCreateView has set viewDataBinding and its view model.
        viewDataBinding.viewModel?.loadContacts()
    }
}
