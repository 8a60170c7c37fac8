package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.belrelix.second.phone.secondphone.view.activity.MainActivity;

/**
 * Follows MainActivity's navigation: each new destination sets the app theme for it.
 */
public final class MainActivityDialogListener implements NavController.OnDestinationChangedListener {
    public MainActivityDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination dialogResult, Bundle arguments) {
        MainActivity.IntentFactory companion = MainActivity.IntentFactory;
        // Throws NullPointerException early if the destination is null.
        dialogResult.getClass();
        MainActivityViewModel viewModel = this.activity.getMainViewModel();
        int i = dialogResult.getId();
        CharSequence charSequence = dialogResult.getLabel();
        // The converted label is discarded. Only the destination id reaches the view model.
        if (charSequence != null) {
            charSequence.toString();
        }
        // The destination's id is passed straight through as the theme value.
        viewModel.updateTheme(i);
    }

    public final MainActivity activity;
}
