/*
 * Abstract base for fragments that read an "additional number" flag from their arguments, and that
 * subclasses turn into analytics action and screen names. The nested Companion builds the argument
 * Bundle that isAdditional later reads, so the Bundle from getArgument should be passed to
 * setArguments before the fragment reads the flag.
 */
package com.belrelix.second.phone.secondphone.firstnumber;

import android.os.Bundle;

import com.belrelix.second.phone.secondphone.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FirstNumberAnalyticsBaseFragment extends BaseFragment {

    public static final String EXTRA_ADDITIONAL_NUMBER = "additional_number";
    public static final Companion Companion = new Companion();

    public abstract String getAnalyticsAction(boolean additional);
    public abstract String getAnalyticsScreenName(boolean additional);

    /**
     * Returns false both when no arguments were set and when the key is missing, so a fragment
     * created without Companion.getArgument counts as not additional.
     */
    public final boolean isAdditional() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getBoolean(EXTRA_ADDITIONAL_NUMBER, false);
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public final void trackAction() {
    }

    public final void trackActionWithParam(String param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
    }

    public static final class Companion {

        public final Bundle getArgument(boolean isAdditional) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(EXTRA_ADDITIONAL_NUMBER, isAdditional);
            return bundle;
        }
    }
}
