package com.belrelix.second.phone.secondphone.io.db.contact;

import java.util.Collection;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * DAO for the `contacts` table: the user's contacts as the server keeps them, one row per phone
 * number (contact_api_id is the server's id).
 */
public abstract class ContactDao {

    public abstract void insert(ContactDbModel contact);

    /** Inserts or replaces every contact; returns the row ids. */
    public abstract List<Long> insertAllContacts(Collection<ContactDbModel> contacts);

    public abstract int updateContact(ContactDbModel contact);

    public abstract int deleteContact(ContactDbModel contact);

    public abstract void deleteContactByApiId(int contactApiId);

    public abstract List<ContactDbModel> getAllContactsData();

    public abstract Flowable<List<ContactDbModel>> getAllContacts();

    public abstract Single<List<ContactDbModel>> getContactByPhoneNumber(String phoneNumber);

    public abstract Single<List<ContactDbModel>> getContactByApiId(int contactApiId);
}
