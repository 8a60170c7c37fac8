/*
 * Data-binding adapters that layouts call by attribute name to push model values into views:
 * message status icons, call-history icons and dates, contact and flag images, phone-status
 * labels, colors and visibility. Each adapter is static so generated binding code can call it
 * directly, and it receives the target view plus the bound value. The list adapters cast the
 * RecyclerView's existing adapter to a concrete type, so a matching adapter must be attached
 * before the first binding runs. Image loading goes through Picasso, and thumbnails and flags
 * share one rounded transformation built once in the init block. Several adapters return early on
 * null or zero and leave the view's previous state untouched.
 */
package com.belrelix.second.phone.secondphone.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseAdapter
import com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel
import com.belrelix.second.phone.secondphone.contacts.external.ContactsExternalAdapter
import com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalAdapter
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel
import com.belrelix.second.phone.secondphone.messages.BaseMessageAdapter
import com.belrelix.second.phone.secondphone.messages.Message
import com.belrelix.second.phone.secondphone.messages.chat.ChatAdapter
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.model.Recent

import com.makeramen.roundedimageview.RoundedTransformationBuilder

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object BindingUtils {

    @BindingAdapter("messageResendingStatus")
    @JvmStatic
    fun setMessageResendingStatus(img: ImageView, message: Message?) {
        // A null message or status leaves the icon, its animation and its visibility exactly as
        // they were.
        if (message == null || message.status == null) return

        // Views can be rebound with a new status, so any running spin is stopped first; without
        // this a "failed" icon would keep rotating.
        img.clearAnimation()
        when (message.status) {
            "need_resending", "resending" -> {
                img.setImageResource(R.drawable.ic_refresh_progress)
                // Rotates a full turn around a pivot at 50% of the view's width and 54% of its
                // height, so on a 24px-tall icon the pivot sits at about y = 12.96px.
                val anim = RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.54f)
                anim.duration = 700L
                anim.interpolator = LinearInterpolator()
                // Repeats until the next binding clears it.
                anim.repeatCount = Animation.INFINITE
                img.startAnimation(anim)
            }
            "failed" -> img.setImageResource(R.drawable.ic_refresh)
            else -> {
                // Any other status hides the icon but keeps its layout space, and the early return
                // skips the VISIBLE line below.
                img.visibility = View.INVISIBLE
                return
            }
        }
        img.visibility = View.VISIBLE
    }

    @BindingAdapter("recentTypeIcon")
    @JvmStatic
    fun setRecentTypeIcon(imageView: ImageView, recentsDbModel: RecentsDbModel) {
        // The icon starts from the call direction, and status rules then override it. INCOMING
        // with MISSED gives the missed icon, INCOMING with NO_ANSWER also gives the missed icon,
        // and OUTGOING with NO_ANSWER keeps the outgoing icon.
        val type = RecentsDbModel.Type.getTypeByValue(recentsDbModel.type)
        val status = RecentsDbModel.Status.getStatusByValue(recentsDbModel.status)
        var drawableRes = if (type == RecentsDbModel.Type.OUTGOING) {
            R.drawable.ic_recent_outgoing
        } else {
            R.drawable.ic_recent_incoming
        }

        if (status == RecentsDbModel.Status.MISSED) {
            drawableRes = R.drawable.ic_recent_missed
        }
        // An unanswered incoming call is shown as missed
        if (status == RecentsDbModel.Status.NO_ANSWER) {
            drawableRes = when (type) {
                RecentsDbModel.Type.INCOMING -> R.drawable.ic_recent_missed
                RecentsDbModel.Type.OUTGOING -> R.drawable.ic_recent_outgoing
                else -> drawableRes
            }
        }

        // The tint follows the final drawable rather than the status, so only the missed icon gets
        // the missed-call tint and every other icon uses the theme's primary color.
        if (drawableRes == R.drawable.ic_recent_missed) {
            imageView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(imageView.context, R.color.recents_missed_call_tint))
        } else {
            imageView.imageTintList = ColorStateList.valueOf(getColorPrimary(imageView.context))
        }
        imageView.setImageResource(drawableRes)
    }

    /**
     * Unchecked cast: the RecyclerView must already hold a BaseAdapter, or binding throws.
     */
    @BindingAdapter(value = ["items"])
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any>) {
        (recyclerView.adapter as BaseAdapter<Any>).setData(items)
    }

    @BindingAdapter(value = ["contacts"])
    @JvmStatic
    fun setContacts(recyclerView: RecyclerView, items: List<ContactDbModel>) {
        (recyclerView.adapter as ContactsInternalAdapter).replaceAll(items)
    }

    @BindingAdapter(value = ["contactsExternal"])
    @JvmStatic
    fun setExternalContacts(recyclerView: RecyclerView, items: List<ContactExternalModel>) {
        (recyclerView.adapter as ContactsExternalAdapter).replaceAll(items)
    }


    @BindingAdapter(value = ["messages"])
    @JvmStatic
    fun setMessages(recyclerView: RecyclerView, items: List<Message>) {
        val adapter = recyclerView.adapter as BaseMessageAdapter<*>
        // The size comparison must happen before setMessages, because afterwards the adapter's
        // count already equals the new list size.
        val changedCount = adapter.itemCount != items.size
        adapter.setMessages(items)

        // Only chat lists whose size changed scroll to position 0, and the 150 ms delay lets the
        // adapter apply the new data first.
        if (changedCount && adapter is ChatAdapter) {
            recyclerView.postDelayed({ recyclerView.scrollToPosition(0) }, 150)
        }
    }

    @BindingAdapter(value = ["bindDate"])
    @JvmStatic
    fun setDateForRecents(itemView: TextView, recent: Recent) {
        try {
            // The stored date is parsed as UTC in the fixed pattern shown and then formatted in
            // the device's default time zone.
            val recentDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            recentDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val recentDate = recentDateFormat.parse(recent.recentsDbModel.date)
            val dateFormat: SimpleDateFormat = when {
                // Grouped entries (count > 1) show only the time, single entries also show month
                // and day, and the 24-hour device setting picks HH versus hh with an AM/PM marker.
                recent.count > 1 -> if(DateFormat.is24HourFormat(itemView.context)) {
                    SimpleDateFormat("HH:mm", Locale.US)
                } else {
                    SimpleDateFormat("hh:mm a", Locale.US)
                }
                else -> if(DateFormat.is24HourFormat(itemView.context)) {
                    SimpleDateFormat("MMM dd, HH:mm", Locale.US)
                } else {
                    SimpleDateFormat("MMM dd, hh:mm a", Locale.US)
                }
            }
            // A count of 3 in 12-hour mode gives "(3)  " followed by the hh:mm a time, with two
            // spaces after the bracket.
            val dateText = if (recent.count > 1) {
                "(${recent.count})  ${dateFormat.format(recentDate)}"
            } else {
                dateFormat.format(recentDate)
            }
            itemView.text = dateText

        } catch (_: Exception) {
        }
    }

    @BindingAdapter(value = ["contactFullPicture"])
    @JvmStatic
    fun setContactFullPicture(imageView: ImageView, photoUrl: String?) {
        // No placeholder is set while loading; a null URL shows the empty-face drawable.
        if (photoUrl != null) {
            Picasso.get().load(photoUrl).into(imageView, null)

        } else {
            imageView.setImageDrawable(imageView.context.resources.getDrawable(R.drawable.ic_empty_face, null))
        }

    }

    @BindingAdapter(value = ["bindContactThumbnailUrl"])
    @JvmStatic
    fun setContactThumbnailUrl(imageView: ImageView, photoUrl: String?) {
        if (photoUrl != null) {
            // NO_CACHE skips reading from the memory cache and NO_STORE skips writing to it, so
            // each bind fetches the image again.
            Picasso.get()
                .load(photoUrl)
                .transform(roundedTransform)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView, null)
        } else {
            // Cancelling first stops an in-flight load for a recycled view from later overwriting
            // the placeholder.
            Picasso.get().cancelRequest(imageView)
            imageView.setImageDrawable(imageView.context.resources.getDrawable(R.drawable.ic_empty_contact, null))
        }
    }

    @BindingAdapter(value = ["countryFlagUrl"])
    @JvmStatic
    fun setCountryFlag(imageView: ImageView, countryFlagRes: Int?) {
        if (countryFlagRes != null) {
            Picasso.get().load(countryFlagRes).noFade().transform(roundedTransform).into(imageView, null)
        } else {
            imageView.setImageResource(R.drawable.countries_flag_placeholder)
        }
    }

    @BindingAdapter("bindTextWatcher")
    @JvmStatic
    fun bindTextWatcher(editText: EditText, textWatcher: TextWatcher) {
        // Adds a listener on every binding and removes none.
        editText.addTextChangedListener(textWatcher)
    }

    @BindingAdapter(value = ["countryInBrackets"])
    @JvmStatic
    fun setCountryNameByLocale(textView: TextView, locale: String?) {
        locale?.let {
            // Builds a locale from the value as a country code and shows that code in brackets,
            // for example "us" becomes "(US)", since Locale uppercases the country. A null value
            // leaves the text unchanged.
            textView.text = "(${Locale("", locale).country})"
        }
    }

    @BindingAdapter(value = ["textColor"])
    @JvmStatic
    fun setTextViewColor(textView: TextView, colorRes: Int) {
        // Zero means no color resource, so the current color is kept.
        if (colorRes == 0) return
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    @BindingAdapter(value = ["backgroundColor"])
    @JvmStatic
    fun setBackgroundViewColor(view: View, colorRes: Int) {
        // Same zero guard as textColor, applied to the background.
        if (colorRes == 0) return
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }


    @BindingAdapter(value = ["contactName"])
    @JvmStatic
    fun setContactName(textView: TextView, contact: Contact?) {
        if (contact != null) {
            // Missing name parts become empty strings, so a first name "Ann" with no last name
            // gives "Ann " with a trailing space.
            textView.text = "${contact.firstName ?: ""} ${contact.lastName ?: ""}"
        }
    }

    @BindingAdapter(value = ["phoneType"])
    @JvmStatic
    fun setPhoneLabel(textView: TextView, model: PhoneDbModel?) {
        // Order matters: status is checked before type, so an expired subscription number reads as
        // expired rather than active. Every type other than SUBSCRIPTIONS reads as renewable.
        when {
            model == null -> return
            model.phoneStatus == PhoneDbModel.Status.EXPIRED -> textView.text = textView.context.getText(R.string.expired)
            model.phoneStatus == PhoneDbModel.Status.LOCKED -> textView.setText(R.string.locked_phone_status_header)
            model.phoneType == PhoneDbModel.Type.SUBSCRIPTIONS -> textView.text = textView.context.getText(R.string.active)
            else -> textView.text = textView.context.getText(R.string.renewable)
        }

    }

    @BindingAdapter(value = ["phoneStatusColor"])
    @JvmStatic
    fun setPhoneStatusColor(view: View, model: PhoneDbModel?) {
        if (model == null) return

        // Uses the same status mapping as phoneStatusColorText: expired, locked, and everything
        // else treated as active.
        val backgroustRes = when (model.phoneStatus) {
            PhoneDbModel.Status.EXPIRED -> R.drawable.fragment_header_status_inactive
            PhoneDbModel.Status.LOCKED -> R.drawable.fragment_header_status_locked
            else -> R.drawable.fragment_header_status_active
        }
        view.background = ContextCompat.getDrawable(view.context, backgroustRes)
    }

    @BindingAdapter(value = ["phoneStatusColorText"])
    @JvmStatic
    fun setPhoneStatusColorText(view: TextView, model: PhoneDbModel?) {
        if (model == null) return

        val textColor = when (model.phoneStatus) {
            PhoneDbModel.Status.EXPIRED -> R.color.phone_status_inactive
            PhoneDbModel.Status.LOCKED -> R.color.phone_status_locked
            else -> R.color.phone_status_active
        }
        view.setTextColor(ContextCompat.getColor(view.context, textColor))
    }

    @BindingAdapter(value = ["visibilityByPhoneStatus"])
    @JvmStatic
    fun setVisibilityByPhoneStatus(view: View, model: PhoneDbModel?) {
        if (model != null) {

            // Expired hides the view but keeps its space, and a null model leaves visibility
            // unchanged.
            view.visibility = if (model.phoneStatus == PhoneDbModel.Status.EXPIRED) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = ["headerFragmentButtonLabel"])
    @JvmStatic
    fun setTextForHeaderFragmentButton(
        textView: TextView,
        model: PhoneDbModel?
    ) {
        // A null model hides the label, but a non-null model never sets it visible again, so
        // visibility has to come from elsewhere.
        if (model == null) {
            textView.visibility = View.GONE
            return
        }

        // The locked date is appended after a space, and all-caps is turned off so the date keeps
        // its own casing.
        if (model.isNumberLocked) {
            val lockedDate = model.lockedDateForHeaderFormat
            textView.text = textView.context.getString(R.string.reactivate_it_before) + ' ' + lockedDate
            textView.isAllCaps = false
        } else {
            textView.setText(R.string.extend)
            textView.isAllCaps = true
        }
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = ["tariffTextColor"])
    @JvmStatic
    fun setTextColorForTariff(textView: TextView,  value: String) {
        // Only the exact string "-" gets the empty-value color; every other value is black.
        val color = when(value) {
            "-" -> R.color.tariff_info_empty_value_color
            else -> R.color.black
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, color))
    }

    /**
     * Reads colorPrimary through a styled-attribute lookup, and getColor falls back to 0 when the
     * attribute does not resolve. The TypedArray must be recycled after reading.
     */
    private fun getColorPrimary(context: Context): Int {
        val tv = TypedValue()
        val array = context.obtainStyledAttributes(tv.data, intArrayOf(R.attr.colorPrimary))
        val color = array.getColor(0, 0)
        array.recycle()
        return color
    }

    /**
     * Shared by contact thumbnails and country flags, so changing it affects both.
     */
    private val roundedTransform: Transformation

    init {
        // Rounded rectangle, not an oval, with 30dp corners and a 1dp light grey border.
        roundedTransform = RoundedTransformationBuilder()
            .borderColor(Color.rgb(227, 227, 227))
            .borderWidthDp(1f)
            .cornerRadiusDp(30f)
            .oval(false)
            .build()
    }
}
