/*
 * Base for fragment-level view models; it adds nothing to NewBaseViewModel.
 */
package com.belrelix.second.phone.secondphone.newpresentation.base;

import android.app.Application;

public abstract class NewFragmentViewModel extends NewBaseViewModel {
    public NewFragmentViewModel(Application application) {
        super(application);
    }
}
