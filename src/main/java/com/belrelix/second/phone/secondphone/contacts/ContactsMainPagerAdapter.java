/*
 * Supplies the two tabs of the contacts pager. Position 0 holds the internal contacts fragment and
 * position 1 the external one; each is built in choose form when the flag given at construction is
 * set. Page titles come from string resources through the stored context.
 */
package com.belrelix.second.phone.secondphone.contacts;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.contacts.external.ContactExternalFragment;
import com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsMainPagerAdapter extends FragmentPagerAdapter {


    /**
     * getItem and getPageTitle handle only positions 0 and 1, so this count must change together
     * with them.
     */
    public static final int TABS_COUNT = 2;

    public static final Companion Companion = new Companion(null);


    public final Context context;

    public final boolean isChooseFg;

    /**
     * isChooser is stored as isChooseFg and decides which factory is used for every tab.
     */
    public ContactsMainPagerAdapter(Context context, FragmentManager fragmentManager, boolean isChooser) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        this.context = context;
        this.isChooseFg = isChooser;
    }


    public final Context getContext() {
        return this.context;
    }

    public int getCount() {
        return TABS_COUNT;
    }

    /**
     * Called by the base adapter when it needs a page fragment it does not hold yet. Any position
     * other than 0 or 1 throws.
     */
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return isChooseFg ? ContactsInternalFragment.Companion.getInstanceForChoose()
                        : ContactsInternalFragment.Companion.getInstance();
            case 1:
                return isChooseFg ? ContactExternalFragment.Companion.getInstanceForChoose()
                        : ContactExternalFragment.Companion.getInstance();
            default:
                throw new IllegalStateException("There is only 2 tabs!");
        }
    }

    /**
     * Unknown positions get an empty title instead of an exception, unlike getItem.
     */
    public String getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = context.getString(R.string.contacts_pager_internal_title);
                break;
            case 1:
                title = context.getString(R.string.contacts_pager_external_title);
                break;
            default:
                title = "";
        }

        Intrinsics.checkExpressionValueIsNotNull(title, "when (position) {\n      … else -> \"\"\n            }");
        return title;
    }

    public final boolean isChooseFg() {
        return this.isChooseFg;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
