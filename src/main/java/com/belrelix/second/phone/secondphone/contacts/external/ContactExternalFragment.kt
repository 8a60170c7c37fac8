/*
 * Shows the device's address-book contacts in a searchable list, and sends a tap either to a
 * contact detail screen or, in choose mode, back to the calling activity as a result. The fragment
 * binds to a ContactsExternalViewModel scoped to the activity and observes three of its events:
 * permission requests, opening settings and starting a call. It reacts by requesting
 * READ_CONTACTS, opening this app's settings page, or launching the keypad call screen. Contacts
 * are reloaded on resume, when the fragment becomes visible, and after the permission is granted;
 * a denied request sets the view model's accessDenied flag instead.
 */
package com.belrelix.second.phone.secondphone.contacts.external

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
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
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoActivity
import com.belrelix.second.phone.secondphone.databinding.FragmentExternalContactsMainBinding
import com.belrelix.second.phone.secondphone.databinding.ViewItemExternalContactBinding
import com.belrelix.second.phone.secondphone.messages.chat.ChatActivity
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.openDemoMode
import com.belrelix.second.phone.secondphone.util.showNoMessagesDialog

class ContactExternalFragment : BaseFragment(), SearchView.OnQueryTextListener {

    lateinit var viewDataBinding: FragmentExternalContactsMainBinding
    /**
     * One adapter lives for the whole fragment instance, and onCreateView sets its listeners again
     * each time the view is recreated.
     */
    private val adapter = ContactsExternalAdapter()

    companion object {

        const val EXTRA_CHOOSE = "choose"
        const val EXTRA_CONTACT = "contact"

        fun getInstance() = ContactExternalFragment()

        // Sets EXTRA_CHOOSE to true, which isChooseFg reads so that a tap returns the contact's
        // phone number instead of opening its details.
        fun getInstanceForChoose(): Fragment {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_CHOOSE, true)

            val fragment = ContactExternalFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Request code that onRequestPermissionsResult matches to recognise the READ_CONTACTS
        // answer.
        const val REQUEST_READ_CONTACTS = 1001
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_external_contacts_main, container, false)
        // The view model comes from the activity's ViewModelProvider, so other fragments of the
        // same activity share it and it outlives this view; activity!! throws if the fragment is
        // not attached.
        viewDataBinding = FragmentExternalContactsMainBinding.bind(view)
            .apply { viewModel = ViewModelProvider(activity!!).get(ContactsExternalViewModel::class.java) }
        setRetainInstance(false)

        viewDataBinding.fragmentContactsRv.layoutManager = LinearLayoutManager(activity)
        adapter.setItemClickListener { _, holder, _ ->
            (holder.bindings as ViewItemExternalContactBinding).contact
                    ?.also { contact ->
                        if (isAdded && activity != null) {
                            // In choose mode, tapping a row ends the host activity with a result;
                            // otherwise it opens ContactInfoActivity with the model converted to a
                            // Contact.
                            if (isChooseFg) {
                                exportContact(contact)
                            } else {
                                activity!!.startActivity(
                                    ContactInfoActivity.getIntent(activity!!, Contact.fromExternalModel(contact))
                                )
                            }
                        }
                    }
        }
        // The adapter calls this with the anchor view and the row's model, and each call builds
        // and shows a new popup menu.
        adapter.popupListener = { view, model ->
            PopupMenu(view.context, view, Gravity.CENTER)
                    .apply {
                        inflate(R.menu.contact_external_context_menu)
                        setOnMenuItemClickListener {
                            when (it?.itemId) {
                                R.id.menu_contact_context_call -> {
                                    viewDataBinding.viewModel?.onCallClick(model)
                                    true
                                }

                                R.id.menu_contact_context_text -> {
                                    // In demo mode, texting is replaced by a tracked banner event
                                    // and the demo-mode screen; otherwise chat opens only if the
                                    // view model exists, allows messages and the model is
                                    // non-null, and in any other case the no-messages dialog
                                    // appears.
                                    if (SharedPreferencesHelper.getDemoMode(context!!)) {
                                        AmplitudeAnalytics.get(requireContext()).trackEventWithParam("view_banner", "banner_id", "contacts")
                                        activity?.let {
                                            openDemoMode(it, "contacts")
                                        }
                                    } else {
                                        val viewModel = viewDataBinding.viewModel
                                        if (viewModel != null && viewModel.messagesAllowed && model != null) {
                                            val contact = Contact.fromExternalModel(model)
                                            // launchIntent may return null, and then nothing is
                                            // started.
                                            ChatActivity.launchIntent(context!!, contact)?.let { startActivity(it) }
                                        } else {
                                            context?.showNoMessagesDialog()
                                        }
                                    }
                                    true
                                }

                                else -> false
                            }
                        }
                        show()
                    }
        }

        viewDataBinding.fragmentContactsRv.adapter = adapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not react twice to one event.
        viewDataBinding.viewModel?.onRequestPermissions?.observe(viewLifecycleOwner, Observer {
            onRequestPermissions()
        })

        viewDataBinding.viewModel?.onOpenSettings?.observe(viewLifecycleOwner, Observer {
            onOpenSettings()
        })

        viewDataBinding.viewModel?.onStartCallingWithContact?.observe(viewLifecycleOwner, Observer { contact ->
            contact?.also {
                if (activity != null) {
                    startActivity(KeypadCallActivity.getIntent(activity!!, contact.phoneNumber))
                }
            }
        })

        return view
    }

    /**
     * Puts the phone number under EXTRA_CONTACT with RESULT_OK and finishes the host activity, so
     * the caller reads the number from the result intent.
     */
    private fun exportContact(model: ContactExternalModel) {
        val intent = Intent()
        intent.putExtra(EXTRA_CONTACT, model.phoneNumber)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private val isChooseFg: Boolean
        get() = arguments?.getBoolean(EXTRA_CHOOSE, false) ?: false == true

    private fun onOpenSettings() {
        activity?.application?.packageName?.let { packageName ->
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI points the settings screen at this app's own details page.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    private fun onRequestPermissions() {
        if (activity != null) {
            // Calling the fragment's requestPermissions delivers the answer to this fragment's
            // onRequestPermissionsResult rather than to the activity.
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                REQUEST_READ_CONTACTS
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu is never invoked and the search action does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so only the search menu is shown.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        (item?.actionView as SearchView)?.setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // The adapter filters the view model's current full list by the typed text; if there is no
        // view model, it receives null.
        adapter.onQueryTextChange(newText, viewDataBinding.viewModel?.getContactList())
        // Scrolling to the top keeps the first match in view after each change to the filter.
        viewDataBinding.fragmentContactsRv.scrollToPosition(0)
        return true
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, since filtering already
     * happens on every text change.
     */
    override fun onQueryTextSubmit(query: String) = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_READ_CONTACTS -> {
                // An empty grantResults, as with an interrupted request, is treated the same as a
                // denial.
                if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewDataBinding.viewModel?.loadExternalContacts()
                } else {
                    viewDataBinding.viewModel?.accessDenied?.set(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The isVisible check limits the reload to when the fragment is actually shown on screen.
        if (activity != null && isVisible) {
            viewDataBinding.viewModel?.loadExternalContacts()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // This reloads when a container marks the fragment visible to the user, so together with
        // onResume the same showing can load twice.
        if (activity != null && isVisibleToUser) {
            viewDataBinding.viewModel?.loadExternalContacts()
        }
    }
}
