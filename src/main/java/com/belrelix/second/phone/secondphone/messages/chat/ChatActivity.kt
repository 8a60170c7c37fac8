/*
 * Hosts a chat screen for either a parcelled Contact or a bare phone number, each passed as an
 * intent extra under its own key. The companion builders put one of the two extras. onCreate turns
 * that extra into the toolbar title, and getFgContent turns it into a ChatFragment argument
 * bundle. Both check the contact first and fall back to the number, and they share nothing but the
 * launching intent.
 */
package com.belrelix.second.phone.secondphone.messages.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.secondphone.base.BaseToolbarActivity
import com.belrelix.second.phone.secondphone.model.Contact

class ChatActivity : BaseToolbarActivity() {

    companion object {
        const val EXTRA_CONTACT = "contact"
        const val EXTRA_NUMBER = "number"

        /**
         * Returns null when either the context or the contact is null, so callers must handle
         * getting no intent.
         */
        fun launchIntent(context: Context?, contact: Contact?): Intent? {
            return if (context != null && contact != null) {
                Intent(context, ChatActivity::class.java)
                        .putExtra(EXTRA_CONTACT, contact)
            } else {
                null
            }
        }

        /**
         * Unlike the contact overload, this one checks nothing and always builds an intent
         * carrying only the number.
         */
        fun launchIntent(context: Context?, phoneNumber: String): Intent? {
            return Intent(context, ChatActivity::class.java)
                    .putExtra(EXTRA_NUMBER, phoneNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contact = intent.getParcelableExtra<Contact>(EXTRA_CONTACT)
        // Missing name parts become empty strings and trim drops the leftover space, so first name
        // "Ann" with a null last name gives "Ann". If neither extra is set, the title is null.
        val title = if (contact != null) {
            "${contact.firstName ?: ""} ${contact.lastName ?: ""}".trim()
        } else {
            intent.getStringExtra(EXTRA_NUMBER)
        }
        setTitle(title)
    }

    override fun getFgContent(): Fragment? {
        // When both extras are present the contact wins. When neither is present, param stays null
        // and no fragment is returned.
        val param = intent.getParcelableExtra<Contact>(EXTRA_CONTACT)?.let { contact ->
            ChatFragment.createBundleWithParam(contact, true)
        }
                ?: intent.getStringExtra(EXTRA_NUMBER)?.let { number ->
                    ChatFragment.createBundleWithParam(number, true)
                }
        return param?.let { ChatFragment.newInstance(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
