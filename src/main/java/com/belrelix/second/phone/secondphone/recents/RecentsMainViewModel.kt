/*
 * One Rx chain reads the main phone once, then follows that phone's recents in the database. It
 * sorts them newest first and sets two grouped lists on the main thread. Both lists come from the
 * same emission, so the tabs stay in step. The subscription is kept in recentsDisposable and
 * handed to addDisposable.
 */
package com.belrelix.second.phone.secondphone.recents

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel
import com.belrelix.second.phone.secondphone.model.Recent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The recents of the main number, shared by the all-calls and missed-calls tabs. Consecutive calls
 * with the same number and the same kind (incoming, missed, outgoing) make one row with a count.
 */
class RecentsMainViewModel(application: Application) : BaseViewModel(application) {

    val recentsAllList = MutableLiveData<List<Recent>>()
    val recentsMissedList = MutableLiveData<List<Recent>>()

    private var recentsDisposable: Disposable? = null

    /** Follows the main number's recents in the database; a new call replaces the old stream. */
    fun loadData() {
        releaseDisposable(recentsDisposable)
        val dataManager = app.dataManager
        recentsDisposable = dataManager.accountRepository.getMainPhoneFromDbSingle()
            .toFlowable()
            .flatMap { phones ->
                val phone = phones.firstOrNull()
                // With no main phone one empty list is emitted, so both tabs get empty lists
                // instead of waiting.
                if (phone == null) io.reactivex.Flowable.just(emptyList())
                else dataManager.contactRepository.getAllRecentsDb(app, phone.phoneNumber)
            }
            .map { models -> models.sortedByDescending { it.getDateMs() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ models ->
                recentsAllList.value = group(models)
                // The missed filter runs before grouping, so missed calls split only by other
                // kinds join. Example: missed A, incoming A, missed A gives three rows under all
                // calls but one row with count 2 under missed.
                recentsMissedList.value =
                    group(models.filter { RecentsDbModel.Status.isMissedStatus(it.status) })
            }, { error ->
                error.printStackTrace()
            })
        addDisposable(recentsDisposable)
    }

    /**
     * Walks the newest-first list, keeping the head of the current run. A model joins the run when
     * its displayed number matches and isCommonTypeEqual holds; otherwise the run closes into a
     * Recent with its count. Example: A missed, A missed, B outgoing, A missed gives (A,2), (B,1),
     * (A,1). grouped is written into each model: true for all but a run's head.
     */
    private fun group(models: List<RecentsDbModel>): List<Recent> {
        val result = mutableListOf<Recent>()
        var first: RecentsDbModel? = null
        var count = 0
        for (model in models) {
            val head = first
            if (head != null && head.getPhoneNumberUI() == model.getPhoneNumberUI() && head.isCommonTypeEqual(model)) {
                count++
                model.grouped = true
            } else {
                if (head != null) result.add(Recent(head, count))
                first = model
                count = 1
                model.grouped = false
            }
        }
        // Closes the last run; an empty input leaves first null and returns an empty list.
        first?.let { result.add(Recent(it, count)) }
        return result
    }
}
