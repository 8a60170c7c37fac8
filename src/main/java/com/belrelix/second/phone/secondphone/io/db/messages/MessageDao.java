/*
 * Declares the data-access operations for stored messages: reactive and LiveData reads, single-row
 * lookups, and inserts, updates and deletes keyed by UUID, remote id or number. Most members are
 * abstract and implemented elsewhere, and the two concrete methods are built from them.
 * deleteByRemoteIds loops over deleteByRemoteId. updateMessages either inserts the user's own
 * messages or updates them by UUID, and then always inserts the recipient's messages.
 */
package com.belrelix.second.phone.secondphone.io.db.messages;

import androidx.lifecycle.LiveData;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class MessageDao {

    public abstract Flowable<List<MessageJoinContact>> getMessageGroups(String from);

    public abstract Flowable<List<MessageDbModel>> getUnreadMessageBySelectNumber(String from);

    public abstract LiveData<List<MessageDbModel>> getUnreadMessageBySelectNumberLiveData(String from);

    public abstract LiveData<Integer> getUnreadMessageBySelectNumberCountLiveData(String from);

    public abstract LiveData<List<MessageDbModel>> getUnreadMessages();

    public abstract int readNewMessage(String to);

    public abstract Flowable<List<MessageDbModel>> getChatMessages(String from, String to);

    public abstract Flowable<List<MessageDbModel>> getNewMessage();

    public abstract Flowable<List<MessageDbModel>> getRemoteIdsByNumberTo(String number);

    public abstract List<MessageDbModel> getMmsMessagesWithoutImages();

    public abstract int updateImageUriByUuid(String imageUri, String uuid);

    public abstract int updateByUUID(String uuid, Long remoteId, String status, Long timestamp);

    public abstract int updateResendByUUID(String uuid);

    public abstract long insert(MessageDbModel message);

    public abstract List<Long> insertAll(List<MessageDbModel> list);

    public abstract int update(MessageDbModel message);

    public abstract int updateAll(List<MessageDbModel> message);

    public abstract int delete(List<MessageDbModel> messages);

    public abstract int deleteByRemoteId(long remoteId);

    // Returns the number of processed ids, not the number of deleted rows.
    public int deleteByRemoteIds(List<Long> remoteIds) {
        List<Integer> results = new ArrayList<>(remoteIds.size());
        for (Long remoteId : remoteIds) {
            // Each id runs its own deleteByRemoteId call. An empty list runs nothing and returns
            // 0, and a null element fails on unboxing before its delete.
            results.add(deleteByRemoteId(remoteId));
        }
        return results.size();
    }

    public abstract int deleteByNumberTo(String to);

    public abstract int markAsDeletedByNumberTo(String from, String number);

    public abstract int markAsDeletedByUuid(String uuid);

    public abstract int restoreMarkedAsDeletedByNumber(String number);

    public abstract Flowable<List<MessageDbModel>> getMessagesMarkedAsDeleted();

    public abstract MessageDbModel getMessageByUuid(String uuid);

    public abstract Single<MessageDbModel> getMessageByUuidSingle(String uuid);

    /**
     * When noRemoteId is set, the user's messages become new rows. Otherwise they already exist
     * locally, matched by UUID, and only gain a remote id, status and timestamp. Recipient
     * messages are inserted in both cases, after the user's messages.
     */
    public void updateMessages(List<MessageDbModel> myMsgs, List<MessageDbModel> recipientMsgs, boolean noRemoteId) {
        if (noRemoteId) {
            insertAll(myMsgs);
        } else {
            // If any message lacks a remote id, requireNonNull throws in the middle of the loop.
            // Earlier messages stay updated and recipientMsgs is never inserted.
            for (MessageDbModel message : myMsgs) {
                // every message updated here must already carry a remote id
                Long remoteId = Objects.requireNonNull(message.getRemoteId());
                updateByUUID(message.getUuid(), remoteId, message.getStatus(), message.getTimestamp());
            }
        }
        insertAll(recipientMsgs);
    }
}
