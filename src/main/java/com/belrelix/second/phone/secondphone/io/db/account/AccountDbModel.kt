/*
 * Room entity for an account's email, credits and status. The companion factory builds a new row
 * from a UserInfoResponseModel, and updateAccount refreshes an existing row in place, which keeps
 * its generated uid.
 */
package com.belrelix.second.phone.secondphone.io.db.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel

@Entity
data class AccountDbModel(
    var email: String?,
    var credits: Int,
    var status: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var uid: Int? = null

    fun updateAccount(model: UserInfoResponseModel?) {
        // A null model leaves every field unchanged rather than clearing them.
        model?.let {
            email = it.email
            credits = it.credits
            status = it.status
        }
    }

    companion object {
        fun getAccountDbModel(userInfoResponseModel: UserInfoResponseModel): AccountDbModel {
            return AccountDbModel(
                email = userInfoResponseModel.email,
                credits = userInfoResponseModel.credits,
                status = userInfoResponseModel.status
            )
        }
    }
}
