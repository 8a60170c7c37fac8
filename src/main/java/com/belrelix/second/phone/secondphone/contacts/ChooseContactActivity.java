/*
 * Hosts the contacts screen in choose mode. The activity gives its base class a toolbar title and
 * a content fragment, and that fragment is the contacts fragment built with its choose flag set.
 * Callers start the screen with the intent from getLaunchIntent.
 */
package com.belrelix.second.phone.secondphone.contacts;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseToolbarActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseContactActivity extends BaseToolbarActivity {

    public static final Companion Companion = new Companion(null);

    public ChooseContactActivity() {
    }

    @Override
    public Fragment getFgContent() {
        // A new fragment is built on each call. Its arguments carry the choose flag, which it
        // passes down to both tabs.
        return ContactsMainFragment.Companion.getInstanceForChoose();
    }

    @Override
    public int getTitleRes() {
        return R.string.contacts;
    }

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getLaunchIntent(Context context) {
        return Companion.getLaunchIntent(context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent getLaunchIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, ChooseContactActivity.class);
        }


    }
}
