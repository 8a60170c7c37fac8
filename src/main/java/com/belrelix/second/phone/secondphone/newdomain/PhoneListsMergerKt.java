/*
 * Reconciles two lists of phones by phone number and writes the outcome through PhoneDao.
 * syncApiDbPhoneLists calls syncLists, which pairs matching phones into merged models and strips
 * the matched phones from both input lists. It then gives themes to merged phones and to leftover
 * first-list phones, using a counter kept in shared preferences. Finally it deletes the leftover
 * second-list phones, updates the merged ones and inserts the leftover first-list ones.
 */
package com.belrelix.second.phone.secondphone.newdomain;

import android.content.Context;

import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.io.repositories.AccountRepository;
import com.belrelix.second.phone.secondphone.util.ColorsManager;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public final class PhoneListsMergerKt {
    // Merges phones present in both lists and removes the matched ones from the source lists.
    public static final List<PhoneDbModel> syncLists(ArrayList<PhoneDbModel> firstList, ArrayList<PhoneDbModel> secondList, boolean firstListIsApi) {
        List<PhoneDbModel> result = new ArrayList<>();
        ArrayList itemsFromFirstListToRemove = new ArrayList();
        ArrayList itemsFromSecondListToRemove = new ArrayList();

        for (PhoneDbModel firstPhone : firstList) {
            for (PhoneDbModel secondPhone : secondList) {
                if (firstPhone.isPhoneNumbersEqual(secondPhone)) {
                    // The flag decides the argument order, so the phone from syncApiDbPhoneLists'
                    // firstList always goes first to cloneDbModel, whichever list is the outer
                    // loop.
                    result.add(PhoneDbModel.CREATOR.cloneDbModel(firstListIsApi ? firstPhone : secondPhone, firstListIsApi ? secondPhone : firstPhone));
                    itemsFromFirstListToRemove.add(firstPhone);
                    itemsFromSecondListToRemove.add(secondPhone);
                    break;
                }
            }
        }

        // Removal waits until both loops end, because removing during for-each iteration throws
        // ConcurrentModificationException; removeAll drops every element equal to a collected one.
        firstList.removeAll(itemsFromFirstListToRemove);
        secondList.removeAll(itemsFromSecondListToRemove);
        return result;
    }

    // Assigns the next theme in rotation to phones that have none yet.
    public static final void setThemesForPhones(Context appContext, List<PhoneDbModel> combinedPhones) {
        // The counter holds the last theme handed out, so the next one is counter + 1. For
        // example, with five Themes values and a counter of 3, three unthemed phones get 4, 0 and
        // 1, and 1 is saved.
        int currentTheme = SharedPreferencesHelper.Companion.getThemeCounter(appContext);

        for (PhoneDbModel phone : combinedPhones) {
            // -1 marks a phone with no theme; phones that already have one keep it and do not
            // advance the counter.
            if (phone.getThemeOrdinal() == -1) {
                ++currentTheme;
                if (currentTheme >= ColorsManager.Themes.values().length) {
                    currentTheme = 0;
                }
                phone.setThemeOrdinal(currentTheme);
            }
        }
        SharedPreferencesHelper.Companion.saveThemeCounter(appContext, currentTheme);
    }

    public static final void syncApiDbPhoneLists(Context appContext, PhoneDao phoneDao, ArrayList<PhoneDbModel> firstList, ArrayList<PhoneDbModel> secondList) {
        List combinedLists;
        // If either list is null, nothing is merged or written.
        if (firstList != null && secondList != null) {
            // The larger list drives the outer loop, and the flag keeps firstList's phones in the
            // first cloneDbModel slot.
            if (firstList.size() >= secondList.size()) {
                combinedLists = syncLists(firstList, secondList, true);
            } else {
                combinedLists = syncLists(secondList, firstList, false);
            }
            // The counter is saved between the two calls, so the second call continues the
            // rotation where the first one stopped.
            setThemesForPhones(appContext, combinedLists);
            if (!firstList.isEmpty()) {
                setThemesForPhones(appContext, firstList);
            }
            AccountRepository.Companion.getTAG();
            String message = "Lists: " + firstList + " " + secondList + " " + combinedLists;
            // By now secondList holds only unmatched phones and firstList holds only unmatched
            // ones, so each DAO call gets a disjoint set.
            phoneDao.deletePhones(secondList);
            phoneDao.updatePhones(combinedLists);
            phoneDao.insertAllPhones(firstList);
        }
    }
}
