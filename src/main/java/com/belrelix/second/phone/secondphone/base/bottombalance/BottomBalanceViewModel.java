/*
 * Derives the bottom balance bar's text, background colour and text colour from the repository's
 * account balance, and controls whether the bar is shown. Each mapped LiveData recomputes only
 * when the balance emits. The black-background flag is read at that moment, so changing it has no
 * effect until the next balance value. A null balance counts as 0 for the plural choice and the
 * thresholds, but the text shows the empty-value placeholder.
 */
package com.belrelix.second.phone.secondphone.base.bottombalance;

import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

/** View model for bottom balance bar at the bottom of the screens. */
public final class BottomBalanceViewModel extends BaseViewModel {
    /**
     * Plain field rather than LiveData, so setting it triggers no recomputation of the colours.
     */
    public boolean isBlackViewBackground;

    public final MutableLiveData<Boolean> inBottomBalanceVisible = new MutableLiveData<>(true);

    /**
     * Field initializers run in declaration order, so this must stay above the mappings that use
     * it, or they would receive null.
     */
    public final LiveData<Integer> balanceValue = getApp().getDataManager().getNewRepository().getAccountBalance();

    public final LiveData<String> balanceTextValue =
            Transformations.map(balanceValue, new Function1<Integer, String>() {
                @Override
                public String invoke(Integer balance) {
                    // Example: balance 1 picks the "one" plural form and formats it with "1"; null
                    // picks the 0 form with the placeholder text.
                    String string = getQuantityString(R.plurals.bottom_balance_value,
                            balance != null ? balance : 0);
                    return String.format(string,
                            balance != null ? String.valueOf(balance) : getString(R.string.empty_value));
                }
            });
    public final LiveData<Integer> viewBackgroundColor =
            Transformations.map(balanceValue, new Function1<Integer, Integer>() {
                @Override
                public Integer invoke(Integer balance) {
                    // Example: 49 gives red whatever the flag; 50 gives black_20 or grey.
                    if ((balance != null ? balance : 0) < 50) {
                        return R.color.critical_balance_red;
                    } else if (isBlackViewBackground()) {
                        return R.color.black_20;
                    } else {
                        return R.color.grey;
                    }
                }
            });
    public final LiveData<Integer> balanceTextColor =
            Transformations.map(balanceValue, new Function1<Integer, Integer>() {
                @Override
                public Integer invoke(Integer balance) {
                    // Uses <= 50, so a balance of exactly 50 gets white text on a non-red
                    // background; 51 gets black text unless the flag is set.
                    if (isBlackViewBackground() || (balance != null ? balance : 0) <= 50) {
                        return R.color.white;
                    } else {
                        return R.color.black;
                    }
                }
            });

    public BottomBalanceViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Boolean> getInBottomBalanceVisible() {
        return inBottomBalanceVisible;
    }

    public final LiveData<String> getBalanceTextValue() {
        return balanceTextValue;
    }

    public final LiveData<Integer> getViewBackgroundColor() {
        return viewBackgroundColor;
    }

    public final LiveData<Integer> getBalanceTextColor() {
        return balanceTextColor;
    }

    public final boolean isBlackViewBackground() {
        return isBlackViewBackground;
    }

    public final void setBlackViewBackground(boolean blackViewBackground) {
        isBlackViewBackground = blackViewBackground;
    }

    public final void setBottomBalanceVisibility(boolean visible) {
        // Demo mode overrides the requested visibility, and the preference is read again on each
        // call.
        if (SharedPreferencesHelper.Companion.getDemoMode(getApp())) {
            inBottomBalanceVisible.setValue(false);
        } else {
            inBottomBalanceVisible.setValue(visible);
        }
    }
}
