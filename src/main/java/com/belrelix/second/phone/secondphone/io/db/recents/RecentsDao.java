/*
 * Declares data access for the recents table: bulk insert and delete, delete-all, deletion by API
 * id, and queries by phone number that return a Flowable, a Single, or one row read directly.
 */
package com.belrelix.second.phone.secondphone.io.db.recents;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public abstract class RecentsDao {

    public abstract void insertAllRecents(List<RecentsDbModel> items);

    public abstract int deleteRecents(List<RecentsDbModel> items);

    public abstract void deleteAll();

    public abstract Flowable<List<RecentsDbModel>> getCurrentPhoneRecentsFlowable(String phoneNumber);

    public abstract Single<List<RecentsDbModel>> getAllByPhoneNumber(String phoneNumber);

    public abstract RecentsDbModel getLastRecent();

    public abstract Single<List<RecentsDbModel>> getAllMissedRecents(String phoneNumber);

    public abstract void deleteRecentByApiId(int id);
}
