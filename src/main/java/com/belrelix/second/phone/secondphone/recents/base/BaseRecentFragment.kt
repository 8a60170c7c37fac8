/*
 * Base fragment for recent-call lists: it inflates a shared recents layout, puts a RecentAdapter
 * on its RecyclerView and turns the adapter's tap and long-press callbacks into calls, chats,
 * contact screens, clipboard copies and deletions. Two view models are used: an activity-scoped
 * RecentsMainViewModel fetched in onAttach, and a fragment-scoped RecentBaseViewModel from
 * onCreate that supplies the messaging flag and handles deletes. The clipboard manager is also
 * fetched in onCreate. Because the click handlers read these lateinit fields, onAttach and
 * onCreate must have run before onCreateView wires the adapter.
 */
package com.belrelix.second.phone.secondphone.recents.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseFragment
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity
import com.belrelix.second.phone.secondphone.contacts.contactinfo.ContactInfoActivity
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity
import com.belrelix.second.phone.secondphone.databinding.FragmentRecentsAllBinding
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel
import com.belrelix.second.phone.secondphone.messages.chat.ChatActivity
import com.belrelix.second.phone.secondphone.model.Recent
import com.belrelix.second.phone.secondphone.recents.RecentAdapter
import com.belrelix.second.phone.secondphone.recents.RecentClicksProvider
import com.belrelix.second.phone.secondphone.recents.RecentsMainViewModel
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.openDemoMode
import com.belrelix.second.phone.secondphone.util.showNoMessagesDialog

abstract class BaseRecentFragment : BaseFragment() {

    /**
     * Created with the fragment rather than the view, so the same adapter survives view
     * recreation; onCreateView reattaches it and installs a fresh click provider each time.
     */
    val recentAdapter = RecentAdapter()

    lateinit var viewDataBinding: FragmentRecentsAllBinding
    lateinit var recentMainViewModel: RecentsMainViewModel
    lateinit var recentBaseViewModel: RecentBaseViewModel
    private lateinit var clipboardManager: ClipboardManager


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the host activity so every fragment in it gets the same instance; with no
        // activity this throws instead of leaving the lateinit field unset.
        recentMainViewModel =
            activity?.let { ViewModelProvider(it).get(RecentsMainViewModel::class.java) }
                ?: throw IllegalStateException("Wrong activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recentBaseViewModel = ViewModelProvider(this).get(RecentBaseViewModel::class.java)

        setHasOptionsMenu(true)

        // The cast is to a non-null type, so a null activity here makes it throw; the field is
        // only valid while attached.
        clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recents_all, container, false)
        viewDataBinding = FragmentRecentsAllBinding.bind(view).apply {
            // Setting the lifecycle owner lets LiveData bound in the layout refresh while the
            // fragment is active.
            lifecycleOwner = this@BaseRecentFragment
        }
        // Not retained, so a configuration change recreates the fragment and its fragment-scoped
        // view model lookup.
        retainInstance = false

        // activity!! throws if the view is created while detached.
        viewDataBinding.fragmentRecentsAllRv.layoutManager = LinearLayoutManager(activity!!)
        recentAdapter.setRecentClicksProvider(object : RecentClicksProvider {
            override fun onAvaClick(recent: Recent?) {
                recent?.recentsDbModel?.contact?.let { contact ->
                    startActivity(ContactInfoActivity.getIntent(activity!!, contact))
                }
            }

            override fun onPhoneClick(recent: Recent?) {
                onCallClick(recent?.recentsDbModel)
            }
            override fun onSmsClick(recent: Recent?) {
                // Demo mode is checked before the recent is even looked at, so in demo mode every
                // SMS action opens the demo screen; context!! throws when detached.
                if (SharedPreferencesHelper.getDemoMode(context!!)) {
                    activity?.let { openDemoMode(it) }
                    return
                }

                recent?.recentsDbModel?.apply {
                    if (!recentBaseViewModel.messagesAllowed) {
                        context?.let { showNoMessagesDialog(it) }
                        return
                    }

                    // Numbers without a saved contact open the chat by their display number from
                    // getPhoneNumberUI, saved ones by the contact; only a non-null intent is
                    // started.
                    val intent = if (contact == null) {
                        ChatActivity.launchIntent(context, getPhoneNumberUI())
                    } else {
                        ChatActivity.launchIntent(context, contact)
                    }

                    intent?.let { startActivity(it) }
                }
            }

            override fun onItemLongClick(view: View, recent: Recent?): Boolean {
                val popupMenu = PopupMenu(view.context, view, Gravity.CENTER)
                popupMenu.inflate(R.menu.recent_context_menu)

                // Hide the add-contact item when the contact already exists
                recent?.recentsDbModel?.contact?.let {
                    popupMenu.menu.removeItem(R.id.menu_recents_context_add_contact)
                }


                // Menu entries reuse the tap handlers, so the text entry goes through the same
                // demo-mode and messaging checks; unknown item ids return false and are left
                // unhandled.
                popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean {
                        return when (item?.itemId) {
                            R.id.menu_recents_context_add_contact -> {
                                onAddNewContact(recent?.recentsDbModel)
                                true
                            }
                            R.id.menu_recents_context_copy_number -> {
                                onPhoneNumberCopy(recent?.recentsDbModel)
                                true
                            }
                            R.id.menu_recents_context_text -> {
                                onSmsClick(recent)
                                true
                            }
                            R.id.menu_recents_context_call -> {
                                onCallClick(recent?.recentsDbModel)
                                true
                            }
                            R.id.menu_recents_context_delete -> {
                                onDeleteRecent(recent?.recentsDbModel)
                                true
                            }
                            else -> false
                        }
                    }
                })
                popupMenu.show()

                // The long press is always reported as handled, even when the recent is null.
                return true
            }

            private fun onAddNewContact(model: RecentsDbModel?) {
                model?.apply {
                    // Also guarded here, so nothing happens if a contact exists even though the
                    // menu item is normally removed for that case.
                    if (contact == null) {
                        startActivity(
                            NewContactActivity.getIntent(
                                activity!!,
                                getPhoneNumberUI()
                            )
                        )
                    }
                }
            }

            private fun onPhoneNumberCopy(model: RecentsDbModel?) {
                model?.apply {
                    // The display number is used as both the clip label and its text.
                    val clip: ClipData = ClipData.newPlainText(getPhoneNumberUI(), getPhoneNumberUI())
                    clipboardManager.setPrimaryClip(clip)
                }
            }

            private fun onDeleteRecent(model: RecentsDbModel?) =
                recentBaseViewModel.onDeleteRecent(model)

        })

        viewDataBinding.fragmentRecentsAllRv.adapter = recentAdapter

        return view
    }

    /**
     * Chooses which number to dial: a saved contact's number first; a NONE-type record does
     * nothing; an OUTGOING record dials its to field; any other type dials from. For example, a
     * record of another type from a number with no contact dials that from number.
     */
    private fun onCallClick(model: RecentsDbModel?) {
        if (model == null) return
        val contact = model.contact
        when {
            contact != null -> startActivity(
                KeypadCallActivity.getIntent(activity!!, contact.phoneNumber)
            )
            model.type == RecentsDbModel.Type.NONE.type -> {
            }
            model.type == RecentsDbModel.Type.OUTGOING.type ->
                startActivity(KeypadCallActivity.getIntent(activity!!, model.to))
            else ->
                startActivity(KeypadCallActivity.getIntent(activity!!, model.from))
        }
    }
}
