/*
 * Reacts to a chosen call-quality rating by updating the dialog's label and submit button, and
 * forwards star taps to the view model. invoke receives the rating; onRateChanged receives a
 * zero-based star position and adds one.
 */
package unnamed;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.databinding.DialogCallQualityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallQualityRateBinder implements Function1 {
    public final CallQualityDialogFragment owner;

    public CallQualityRateBinder(CallQualityDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        int intValue = ((Integer) o).intValue();
        CallQualityDialogFragment.Companion companion = CallQualityDialogFragment.Companion;
        CallQualityDialogFragment fragment = this.owner;
        Object value = fragment.getBinding();
        value.getClass();
        DialogCallQualityBinding binding = (DialogCallQualityBinding) value;
        int i;
        // Ratings 1 to 5 map to awful, bad, normal, good and excellent; any other value, 0
        // included, shows the prompt to choose a rate.
        if (intValue == 1) {
            i = R.string.call_quality_awful;
        } else if (intValue == 2) {
            i = R.string.call_quality_bad;
        } else if (intValue == 3) {
            i = R.string.call_quality_normal;
        } else if (intValue == 4) {
            i = R.string.call_quality_good;
        } else if (intValue == 5) {
            i = R.string.call_quality_excellent;
        } else {
            i = R.string.call_quality_choose_rate;
        }
        binding.rateLabel.setText(i);
        // Only a positive rating enables submit; for example, 0 leaves the button disabled next to
        // the choose-rate prompt.
        binding.submitButton.setEnabled(intValue > 0);
        return Unit.INSTANCE;
    }

    /** A star was tapped at its zero-based position: the view model gets the rating, 1 to 5. */
    public final void onRateChanged(int position) {
        this.owner.getViewModel().onRatingClicked(position + 1);
    }
}
