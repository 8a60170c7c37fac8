/*
 * Opens the chat screen from either a database contact or an external contact model, each stored
 * under its own extra key. onCreate derives the title from whichever extra is present, and
 * getFgContent derives the phone number the same way. Both check the database contact first. Only
 * the phone number reaches ChatFragment; the contact objects themselves are not passed on.
 */
package com.belrelix.second.phone.secondphone.messages.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.secondphone.base.BaseToolbarActivity
import com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel

class ChatActivityFromContact : BaseToolbarActivity() {

    companion object {
        const val EXTRA_CONTACT = "contact"
        const val EXTRA_CONTACT_EXTERNAL = "contact_external"

        /**
         * Returns null when either argument is null, while the external-contact overload below
         * always returns an intent.
         */
        fun launchIntent(context: Context?, contact: ContactDbModel?): Intent? {
            return if (context != null && contact != null) {
                Intent(context, ChatActivityFromContact::class.java)
                        .putExtra(EXTRA_CONTACT, contact)
            } else null
        }

        fun launchIntent(context: Context, contact: ContactExternalModel): Intent {
            return Intent(context, ChatActivityFromContact::class.java)
                    .putExtra(EXTRA_CONTACT_EXTERNAL, contact)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = when {
            // hasExtra picks the branch, and the non-null assertion then expects a parcel to be
            // stored under that key.
            intent.hasExtra(EXTRA_CONTACT) -> {
                val contact = intent.getParcelableExtra<ContactDbModel>(EXTRA_CONTACT)!!
                "${contact.firstName} ${contact.lastName}".trim()
            }
            intent.hasExtra(EXTRA_CONTACT_EXTERNAL) -> {
                val contact = intent.getParcelableExtra<ContactExternalModel>(EXTRA_CONTACT_EXTERNAL)!!
                // External contacts show only their trimmed first name, and a null first name
                // yields an empty title.
                contact.firstName?.trim() ?: ""
            }
            else -> ""
        }
        setTitle(title)
    }

    override fun getFgContent(): Fragment? {
        return when {
            // Any intent without the database-contact key is read as carrying the external one, so
            // that extra must exist for the assertion to pass.
            intent.hasExtra(EXTRA_CONTACT) ->
                intent.getParcelableExtra<ContactDbModel>(EXTRA_CONTACT)!!.phoneNumber
            else ->
                intent.getParcelableExtra<ContactExternalModel>(EXTRA_CONTACT_EXTERNAL)!!.phoneNumber
        }?.let { phoneNumber ->
            val bundle = ChatFragment.createBundleWithParam(phoneNumber, true)
            return@let ChatFragment.newInstance(bundle)
        }
    }

}
