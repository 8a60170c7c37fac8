/*
 * Lists two hint kinds, each carrying the string resource id of its title, which getTitleResId
 * returns.
 */
package com.belrelix.second.phone.secondphone.hint;

import com.belrelix.second.phone.secondphone.R;

public enum HintTypes {
    CURRENT_NUMBER(R.string.hint_current_number),
    OTHER_NUMBER(R.string.hint_other_number);

    public final int titleResId;

    HintTypes(int titleResId) {
        this.titleResId = titleResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
