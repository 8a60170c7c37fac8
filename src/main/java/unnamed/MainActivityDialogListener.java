package unnamed;

import com.belrelix.second.phone.secondphone.view.activity.MainActivity;

public final class MainActivityDialogListener implements Dialog.Listener {
    public MainActivityDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onDialogResult(Dialog dialog, DialogResult dialogResult) {
        MainActivity.Companion companion = MainActivity.Companion;
        // Throws NullPointerException early if the result is null.
        dialogResult.getClass();
        MainActivityViewModel viewModel = this.activity.getViewModel();
        int i = dialogResult.data.resultCode;
        CharSequence charSequence = dialogResult.message;
        // The converted message is discarded. Only the result code reaches the view model.
        if (charSequence != null) {
            charSequence.toString();
        }
        // The dialog's result code is passed straight through as the theme value.
        viewModel.updateTheme(i);
    }

    public final MainActivity activity;
}
