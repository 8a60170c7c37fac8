/*
 * Shows the user's phone numbers in a list, with the balance and an empty-state message, and sends
 * list actions to the view model or to other screens. onViewCreated builds an adapter whose three
 * callbacks select a phone, open the extend screen, or show a popup menu whose edit and delete
 * entries open dialogs that call the view model on confirmation. Three LiveData streams from the
 * view model drive the list, the balance text and a retry snackbar for failed deletes. Each is
 * observed with the view lifecycle, so updates stop once the view is destroyed.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newpresentation.activity.ExtendNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.NumbersAdapter
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.MyNumberViewModel
import com.belrelix.second.phone.secondphone.util.showPhoneDeleteDialog
import com.belrelix.second.phone.secondphone.util.showPhoneEditNameDialog
import com.belrelix.second.phone.secondphone.util.showSnackbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MyNumbersFragment : Fragment(R.layout.fragment_my_numbers) {
    /**
     * Scoped to this fragment, so the same instance outlives a configuration change and serves
     * both the observers and the popup actions.
     */
    private val viewModel by viewModels<MyNumberViewModel>()

    private fun showNumberPopupMenu(model: PhoneDbModel, view: View) {
        val popup = PopupMenu(view.context, view, Gravity.END)
        popup.inflate(R.menu.number_context_menu)
        // Returning true marks the edit and delete items as handled; any other item id returns
        // false and is left unhandled here.
        popup.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.menu_number_context_edit -> {
                    // If the fragment has no context, no dialog appears, yet the click is still
                    // reported as handled; the lambda's it is the name entered in the dialog.
                    context?.showPhoneEditNameDialog(model) {
                        viewModel.updatePhoneModelName(model, it)
                    }
                    true
                }
                R.id.menu_number_context_delete -> {
                    // The phone is deleted only after the user confirms in the dialog.
                    context?.showPhoneDeleteDialog {
                        viewModel.deletePhone(model)
                    }
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NumbersAdapter(object : NumbersAdapter.OnItemClickListener {
            override fun onItemClick(phone: PhoneDbModel) {
                viewModel.selectActivePhone(phone)
            }

            override fun onButtonClick(phone: PhoneDbModel) {
                startActivity(ExtendNumberActivity.getIntent(activity!!, phone))
            }

            override fun onPopupClick(phone: PhoneDbModel, viewAnchor: View) {
                showNumberPopupMenu(phone, viewAnchor)
            }
        })
        (requireView().findViewById<RecyclerView>(R.id.number_rv).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With change animations turned off just above, a row whose data changes is redrawn in
        // place rather than cross-faded.
        requireView().findViewById<RecyclerView>(R.id.number_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.number_rv).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 25 pixels above every row, the first included, and no side or bottom
                // offset.
                outRect.set(0, 25, 0, 0)
            }

        })
        requireView().findViewById<RecyclerView>(R.id.number_rv).adapter = adapter

        viewModel.phones.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            // A null list and an empty list are treated alike; INVISIBLE keeps each hidden view's
            // layout space, so the screen does not reflow when the list empties.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.number_rv).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.empty_text).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.number_rv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.empty_text).visibility = View.INVISIBLE
            }
        })

        viewModel.balance.observe(viewLifecycleOwner, Observer {
            // A null balance is shown as 0 rather than leaving the text unchanged.
            requireView().findViewById<TextView>(R.id.textView6).text =
                getString(R.string.balance_with_value, it ?: 0)
        })

        // The emitted value is the phone whose delete failed; Try again resends that same delete,
        // which can fail and emit again.
        viewModel.errorDeleting.observe(viewLifecycleOwner, Observer { phone ->
            showSnackbar(R.string.no_connection, R.string.try_again) {
                viewModel.deletePhone(phone)
            }
        })

        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButtonAdd)
            .setOnClickListener {
                startActivity(Intent(context, FirstNumberActivity::class.java))
            }

        requireView().findViewById<Button>(R.id.button3).setOnClickListener {
            // The event is logged before navigating, so it is recorded even if navigation fails.
            AmplitudeAnalytics.get(requireContext()).trackEvent("action_get_more")
            findNavController().navigate(R.id.action_myNumbersFragment_to_getMoreCreditsFragment2)
        }
    }
}
