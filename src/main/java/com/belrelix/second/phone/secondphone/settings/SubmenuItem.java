/*
 * Lists submenu settings and supplies each one's current value. The View overload takes the view's
 * context and delegates to the Context overload, which reads the stored preference.
 */
package com.belrelix.second.phone.secondphone.settings;

import android.content.Context;
import android.view.View;

import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum SubmenuItem {
    SHOW_HINT;

    public final Object getInitValue(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        return getInitValue(context);
    }

    public final Object getInitValue(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // SHOW_HINT has ordinal 0 and returns the stored hint flag; any other ordinal throws, so
        // each added constant needs its own branch here.
        if (ordinal() != 0) {
            throw new NoWhenBranchMatchedException();
        }
        return SharedPreferencesHelper.Companion.isShowingHints(context);
    }
}
