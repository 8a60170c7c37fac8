/*
 * Function0 that, on each invoke, reads the value held in the activity's navHostFragment and
 * returns the result of that NavHostFragment's w(). The fragment is fetched on every call, not at
 * construction.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import com.belrelix.second.phone.secondphone.view.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class NavControllerProvider implements Function0 {
    public final MainActivity activity;

    public NavControllerProvider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity.Factory factory = MainActivity.intentFactory;
        return ((NavHostFragment) this.activity.navHostFragment.getValue()).w();
    }
}
