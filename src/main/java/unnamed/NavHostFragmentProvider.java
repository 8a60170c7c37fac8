/*
 * Supplies the activity's NavHostFragment on demand, looking up the fragment container by id on
 * each invoke.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.belrelix.second.phone.secondphone.view.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class NavHostFragmentProvider implements Function0 {
    public final MainActivity activity;

    public NavHostFragmentProvider(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity.IntentFactory intentFactory = MainActivity.IntentFactory;
        // findFragmentById gives null when nothing is attached under that id; the cast keeps null,
        // so invoke can return null.
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(com.belrelix.second.phone.R.id.fragmentContainer);
        return (NavHostFragment) fragment;
    }
}
