/*
 * Holds one call-history entry built from an API response and the owning phone record, and
 * supplies sorting, filtering and grouping for recents lists. getModel turns the API status string
 * and the phone's own number into integer status and direction codes. Later reads turn these codes
 * back into values through the Type and Status enums. The comparator orders entries by the date
 * parsed as UTC milliseconds, and the filter matches the contact's display text or the formatted
 * number.
 */
package com.belrelix.second.phone.secondphone.io.db.recents

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentsObjResponseModel
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.formatToPhone
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

data class RecentsDbModel (

    var apiId : Int,
    var from: String,
    var to: String,
    var duration: Int,
    var status: Int,
    var date: String,
    var type: Int,
    var phoneId : Int
) : BaseSortedModel {
    /**
     * Declared in the body, so uid, contact and grouped are left out of the data class equals,
     * hashCode and copy.
     */
    var uid : Int? = null
    var contact : Contact? = null
    var grouped : Boolean = false

    /**
     * apiId is the identity used to detect the same content.
     */
    override fun getIdForTheSameContent() : Int = apiId

    private val sortingFiled: Long get() = getDateMs()

    fun getContactUIInfo() = if (contact != null) contact!!.getContactUIInfo() else getPhoneNumberUI()

    fun isCommonTypeEqual(other: RecentsDbModel) : Boolean {
        return getGroupingStatus() == other.getGroupingStatus()
    }

    /**
     * Collapses type and status into 0, 1 or 2, and the later checks override the earlier ones.
     * For example, OUTGOING with MISSED first sets 2 and then 1, so it returns 1. NO_ANSWER
     * returns 1 for incoming and 2 for outgoing. If the type is NONE, NO_ANSWER falls through and
     * returns 0.
     */
    fun getGroupingStatus() : Int {
        val typeIn = Type.getTypeByValue(type)
        val statusIn = Status.getStatusByValue(status)

        var statusValueOut = 0

        if (typeIn == Type.OUTGOING) {
            statusValueOut = 2
        }
        if (statusIn == Status.MISSED) {
            statusValueOut = 1
        }
        if (statusIn == Status.NO_ANSWER) {
            if (typeIn == Type.INCOMING) {
                return 1
            }
            if (typeIn == Type.OUTGOING) {
                return 2
            }
        }
        return statusValueOut
    }
    /**
     * The quoted 'Z' in the pattern is only a literal, so UTC is set explicitly. A date that
     * doesn't match the pattern makes parse throw. A new formatter is built on each call,
     * including every comparator comparison.
     */
    fun getDateMs() : Long {
        var formatter = SimpleDateFormat(Status.DATE_FORMAT_PATTERN, Locale.US);
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val expirationDateObj = formatter.parse(date);
        return expirationDateObj.time
    }

    // Newest first: the later date sorts before the earlier one
    override fun getComparator(): Comparator<BaseSortedModel> {
        val comparator  = Comparator<BaseSortedModel> { left, right ->
            val first = (left as RecentsDbModel).sortingFiled
            val second = (right as RecentsDbModel).sortingFiled
            // Returning -1 when left is later puts larger timestamps first.
            if(first > second) { -1 } else { if(first == second) { 0 } else { 1 } }
        }

        return comparator
    }

    override fun getFilterMethod() : ((models: MutableCollection<out BaseSortedModel>, statement: String) -> MutableList<BaseSortedModel>) {

        val method : ((models: MutableCollection<out BaseSortedModel>, statement: String) -> MutableList<BaseSortedModel>) = { models, statement ->
            val modelsList = mutableListOf<RecentsDbModel>()
            val stLower = statement.lowercase()
            models?.forEach { model ->
                val contact = model as RecentsDbModel
                // The match is a case-insensitive substring test against the contact text, or the
                // formatted number when there is no contact. An empty statement matches every
                // model.
                val contactName = contact.getContactUIInfo().lowercase()

                if (contactName.contains(stLower)) {
                    modelsList.add(contact)
                }
            }
            modelsList as MutableList<BaseSortedModel>
        }

        return method
    }

    /**
     * The other party is from on incoming calls and to on everything else, including NONE.
     */
    fun getPhoneNumberUI(): String {
        return if (Type.getTypeByValue(type) == Type.INCOMING) {
            from.formatToPhone()
        } else {
            to.formatToPhone()
        }
    }


    enum class Type (val type : Int){
        INCOMING(0),
        OUTGOING(1),
        NONE(-1);

        companion object {
            const val INCOMING_TYPE = 0

            /**
             * Both numbers are trimmed before comparing. If the phone's number is the caller, the
             * call counts as outgoing. from is checked first, so a number matching both sides
             * gives OUTGOING.
             */
            fun getTypeByObjects(recentModel: RecentsObjResponseModel, phoneDbModel: PhoneDbModel): Type {
                when {
                    phoneDbModel.phoneNumber.trim() == recentModel.from.trim() -> {
                        return OUTGOING
                    }
                    phoneDbModel.phoneNumber.trim() == recentModel.to.trim() -> {
                        return INCOMING
                    }
                    else -> {
                        return NONE
                    }
                }
            }

            fun getTypeByValue (status : Int) : Type {
                return when(status){
                    0 -> INCOMING
                    1 -> OUTGOING
                    else -> {
                        NONE
                    }
                }
            }
        }
    }

    enum class Status(val statusType: Int) {
        MISSED(0),
        COMPLETED(1),
        FAILED(2),
        NO_ANSWER(3),
        NONE(-1);

        companion object {
            const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            const val MISSED_STATUS = 0
            const val NO_ANSWER_STATUS = 3

            /**
             * Several API states collapse together, for example queued and canceled both become
             * MISSED. Any string not listed gives NONE (-1).
             */
            fun getStatusByApiString(apiData: String): Status {
                return when (apiData) {
                    "completed" -> COMPLETED
                    "failed" -> FAILED
                    "no-answer" -> NO_ANSWER
                    "queued" -> MISSED
                    "canceled" -> MISSED
                    "busy" -> COMPLETED
                    "ringing" -> COMPLETED
                    "in-processing" -> COMPLETED
                    else -> NONE
                }
            }

            fun getStatusByValue(number: Int): Status {
                return when (number) {
                    0 -> MISSED
                    1 -> COMPLETED
                    2 -> FAILED
                    3 -> NO_ANSWER
                    else -> NONE
                }
            }

            /**
             * Counts both MISSED and NO_ANSWER codes as missed, whatever the type, unlike
             * getGroupingStatus.
             */
            fun isMissedStatus(status: Int): Boolean {
                return status == MISSED_STATUS || status == NO_ANSWER_STATUS
            }
        }
    }

    companion object {
        const val UID = "uid"
        const val PHONE_ID = "phone_id"

        /**
         * A phone record with a null uid stores phoneId as -1.
         */
        fun getModel(recentModel: RecentsObjResponseModel, phoneDbModel: PhoneDbModel): RecentsDbModel {

            return RecentsDbModel(
                recentModel.apiId,
                recentModel.from,
                recentModel.to,
                recentModel.duration,
                Status.getStatusByApiString(recentModel.status).statusType,
                recentModel.date,
                Type.getTypeByObjects(recentModel, phoneDbModel).type,
                phoneDbModel.uid?:-1
            )
        }
    }
}
