/*
 * Base activity that applies a persisted colour theme and keeps it in step with the main phone
 * record. A lazily created BaseThemeViewModel holds the current theme. onCreate applies that
 * theme, tints the status bar with the theme's colorPrimary, and then observes the main phone.
 * When the phone's theme ordinal names a different valid theme, the theme is saved through the
 * view model and the activity is recreated so that the next onCreate applies it.
 */
package com.belrelix.second.phone.secondphone.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.util.ColorsManager;
import com.belrelix.second.phone.secondphone.util.UtilsKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class BaseThemedActivity extends AppCompatActivity {

    /**
     * The view model is created on the first getValue call, not in this constructor.
     */
    public final Lazy baseThemeViewModel$delegate;

    public BaseThemedActivity() {
        BaseThemedActivity$$special$$inlined$viewModels$1 factoryProducer = new BaseThemedActivity$$special$$inlined$viewModels$1(this);
        this.baseThemeViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BaseThemeViewModel.class), new BaseThemedActivity$$special$$inlined$viewModels$2(this), factoryProducer);
    }

    private final BaseThemeViewModel getBaseThemeViewModel() {
        return (BaseThemeViewModel) this.baseThemeViewModel$delegate.getValue();
    }

    private final int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        int resourceId = R.attr.colorPrimary;
        boolean resolveRefs = true;
        // With resolveRefs true, a colour reference is followed, so data holds the final colour
        // value.
        theme.resolveAttribute(resourceId, typedValue, resolveRefs);
        return typedValue.data;
    }

    private final void setCurrentTheme(ColorsManager.Themes theme) {
        if (getBaseThemeViewModel().getCurrentTheme() != theme) {
            getBaseThemeViewModel().setThemeCurrent(theme);
            recreate();
        }
    }

    private final void setStatusBarColor() {
        // Clearing the translucent-status flag and drawing system bar backgrounds lets the window
        // paint the status bar colour set below.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        window.setStatusBarColor(color);
    }

    public final int getOpacityPrimaryColor() {
        // Passes the theme's resolved primary colour to UtilsKt.adjustAlpha with a factor of 0.8.
        return UtilsKt.adjustAlpha(this.getPrimaryColor(), 0.8f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(this.getBaseThemeViewModel().getCurrentTheme().getThemeResource());
        this.setStatusBarColor();
        // Follows the theme stored on the main phone record.
        this.getBaseThemeViewModel().getMainPhone().observe(this, new Observer<PhoneDbModel>() {
            @Override
            public final void onChanged(PhoneDbModel model) {
                if(model != null) {
                    // Null models and ordinals outside the enum range are ignored, so a bad stored
                    // value leaves the theme unchanged.
                    if(model.getThemeOrdinal() >= 0 && model.getThemeOrdinal() < ColorsManager.Themes.values().length) {
                        ColorsManager.Themes theme = ColorsManager.Themes.values()[model.getThemeOrdinal()];
                        // The equal-theme check matters because after recreation the observer
                        // receives the same model again; without it, each delivery would recreate
                        // the activity once more.
                        if(BaseThemedActivity.this.getBaseThemeViewModel().getCurrentTheme() != theme) {
                            BaseThemedActivity.this.setCurrentTheme(theme);
                            return;
                        }

                        return;
                    }
                }
            }
        });
    }

    public final void setCurrentTheme(Integer ordinalTheme) {
        if(ordinalTheme != null) {
            // No range check here: an ordinal outside values() throws
            // ArrayIndexOutOfBoundsException, while null leaves the theme as it is.
            this.setCurrentTheme(ColorsManager.Themes.values()[ordinalTheme.intValue()]);
        }
    }
}
