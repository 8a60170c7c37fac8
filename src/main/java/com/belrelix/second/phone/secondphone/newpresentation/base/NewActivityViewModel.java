/*
 * Base for activity-level view models; it adds nothing to NewBaseViewModel.
 */
package com.belrelix.second.phone.secondphone.newpresentation.base;

import android.app.Application;

public abstract class NewActivityViewModel extends NewBaseViewModel {
    public NewActivityViewModel(Application application) {
        super(application);
    }
}
