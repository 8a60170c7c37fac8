package com.belrelix.second.phone.secondphone.newdomain

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.belrelix.second.phone.secondphone.io.api.sphone.phonenumbertoken.PhoneNumberAccessTokenResponseModel
import com.belrelix.second.phone.secondphone.io.db.AppDatabase
import com.belrelix.second.phone.secondphone.io.db.account.AccountDbModel
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.newdomain.PhoneListsMergerKt.syncApiDbPhoneLists
import com.belrelix.second.phone.secondphone.newdomain.remote.NewRemoteApiManager
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat

class PhoneRepository(
    val appContext: Context,
    val newRemoteApiManager: NewRemoteApiManager,
    val appDatabase: AppDatabase
) {

    suspend fun deletePhone(model: PhoneDbModel): ApiResponse<String> {

        // Local data changes only when the server delete succeeds; the response is returned either
        // way.
        val response = newRemoteApiManager.deletePhone(model.phoneId)

        if (response is ApiResponse.Success) {

            // Before the row goes, selection moves to the phone listed before the deleted one, and
            // the first wraps to the last. With [A, B, C], deleting selected A selects C and
            // deleting selected B selects A.
            if (model.isSelected) {

                val phones = appDatabase.phoneDao().getAllPhonesData()
                val idx = phones.indexOf(phones.firstOrNull {
                    it.uid == model.uid
                })

                val newPhoneToSelect = when (idx) {
                    0 -> phones.lastOrNull()
                    else -> phones[idx - 1]
                }

                newPhoneToSelect?.phoneNumber?.clearPhoneFormat()
                    ?.let { appDatabase.phoneDao().makePhoneActive(it) }
            }

            appDatabase.phoneDao().deletePhone(model)
        }

        return response
    }

    fun getPhonesLiveData(): LiveData<MutableList<PhoneDbModel>> {

        // Rebuilt whenever unread messages or the phone list change. smsCount is set on the loaded
        // phone objects, counting unread messages whose sender equals the unformatted number.
        return appDatabase.messageDao().getUnreadMessages().switchMap { messages ->
            appDatabase.phoneDao().getAllPhonesLiveData().map { phones ->

                phones.forEach { phone ->
                    val count = messages.filter {
                        it.from == phone.phoneNumber.clearPhoneFormat()
                    }
                    phone.smsCount = count.size
                }

                phones
            }
        }
    }

    suspend fun reserveNumber(reserve: Boolean, number: String) {
        if (reserve) newRemoteApiManager.sendReserve(number) else newRemoteApiManager.deleteReserve(number)
    }

    suspend fun updateUserAccessToken(): Data<String> {

        // The first main phone is used. Without one, an error is returned and no request is made.
        val phone = appDatabase.phoneDao().getMainPhoneData().firstOrNull()

        if (phone == null) {
            return Data.Error(Exception("Can't get main phone"))
        } else {

            val token = newRemoteApiManager.getPhoneNumberAccessTokenAsync(phone.phoneId)
            return when (token) {
                is ApiResponse.Success<*> -> Data.Success((token.data as PhoneNumberAccessTokenResponseModel).accessToken)
                is ApiResponse.Error -> Data.Error(token.exception)
            }
        }
    }

    suspend fun updateUserData(): ApiResponse<UserInfoResponseModel> {

        val response = newRemoteApiManager.getUserInfo()

        if (response is ApiResponse.Success<*>) {

            val user = response.data as UserInfoResponseModel

            // update local database
            val dbModel = appDatabase.accountDao().getAccountData().firstOrNull()
                ?.apply {
                    this.updateAccount(user)
                }
                ?: AccountDbModel.getAccountDbModel(user)

            // This is the first stored account updated from the response, or a new one built from
            // it when none is stored.
            appDatabase.accountDao().insert(dbModel)

            // update phones
            val resultPhones = PhoneDbModel.getPhoneDbModelList(user.phones).toMutableList()
            // Read before the sync. The list is read again afterwards because the sync gets the
            // DAO.
            val localPhones = appDatabase.phoneDao().getAllPhonesData().toMutableList()

            syncApiDbPhoneLists(appContext, appDatabase.phoneDao(), ArrayList(resultPhones), ArrayList(localPhones))

            appDatabase.phoneDao().getAllPhonesData().run {
                // When any phone is stored, keeps one selected by picking the first.
                if (this.isNotEmpty() && !this.any { it.isSelected }) {
                    appDatabase.phoneDao().updateSelectedNumberForOnePhone(this.first())
                }
            }
        }

        return response
    }

    fun getMainPhoneData(): PhoneDbModel? {
        return appDatabase.phoneDao().getMainPhoneData().firstOrNull()
    }

    fun getMainPhoneLiveData(): LiveData<PhoneDbModel?> {
        return appDatabase.phoneDao().getMainPhoneLiveData()
    }

    fun getPhonesData(): List<PhoneDbModel> {
        return appDatabase.phoneDao().getAllPhonesData()
    }

    suspend fun getPhonesSuspend(): MutableList<PhoneDbModel> {
        return appDatabase.phoneDao().getAllAccountsSuspend()
    }

    fun selectActivePhone(phoneDbModel: PhoneDbModel) {
        appDatabase.phoneDao().selectActivePhone(phoneDbModel)
    }

    suspend fun updatePhoneByName(number: String, name: String): Int {
        return appDatabase.phoneDao().updatePhoneNameByNumber(number, name)
    }
}
