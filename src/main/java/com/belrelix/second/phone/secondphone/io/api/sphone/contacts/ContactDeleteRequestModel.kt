/*
 * Request body for deleting contacts by id; with no annotation, Gson names the field "ids", and
 * getModel sends a single id.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts

data class ContactDeleteRequestModel(
    val ids : List<Int>
) {
    companion object {
        fun getModel(id : Int) : ContactDeleteRequestModel {
            return ContactDeleteRequestModel(listOf(id))
        }
    }
}
