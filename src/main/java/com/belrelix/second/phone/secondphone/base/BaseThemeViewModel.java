/*
 * Holds the activity's colour theme and exposes the main phone record as LiveData. The theme is
 * read from SharedPreferencesHelper when the view model is created. The phone LiveData comes from
 * the app's phone repository through its DataManager.
 */
package com.belrelix.second.phone.secondphone.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.util.ColorsManager;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.belrelix.second.phone.secondphone.util.ViewModelExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class BaseThemeViewModel extends AndroidViewModel {

    /**
     * setCurrentTheme changes only this field, whereas setThemeCurrent also writes it to
     * preferences, so only the latter is seen by a newly created view model.
     */
    public ColorsManager.Themes currentTheme;

    public final LiveData<PhoneDbModel> mainPhone;

    public BaseThemeViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.currentTheme = SharedPreferencesHelper.Companion.getCurrentTheme(application);
        this.mainPhone = ViewModelExtKt.getApp(this).getDataManager().getPhoneRepository().getMainPhoneLiveData();
    }

    private final void saveCurrentTheme() {
        SharedPreferencesHelper.Companion companion = SharedPreferencesHelper.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        // Writes whatever currentTheme holds at call time, which is why setThemeCurrent assigns
        // the field before calling this.
        companion.saveCurrentTheme(application, this.currentTheme);
    }

    public final ColorsManager.Themes getCurrentTheme() {
        return this.currentTheme;
    }

    public final LiveData<PhoneDbModel> getMainPhone() {
        return this.mainPhone;
    }

    public final void setCurrentTheme(ColorsManager.Themes themes) {
        Intrinsics.checkParameterIsNotNull(themes, "<set-?>");
        this.currentTheme = themes;
    }

    public final void setThemeCurrent(ColorsManager.Themes theme) {
        Intrinsics.checkParameterIsNotNull(theme, "theme");
        this.currentTheme = theme;
        saveCurrentTheme();
    }
}
