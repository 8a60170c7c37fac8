/*
 * Click handler that tracks a RateCloseTap event through the view model's analytics, then sends an
 * ok result under the REVIEW key, then dismisses the dialog, in that order.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment;

public final class ReviewDialogClickListener
    implements android.view.View.OnClickListener
{

    public final ReviewDialogFragment dialog;

    public ReviewDialogClickListener(ReviewDialogFragment reviewdialogfragment)
    {
        dialog = reviewdialogfragment;
    }

    @Override
    public final void onClick(View view)
    {
        ReviewDialogFragment reviewdialogfragment = dialog;
        ((ReviewViewModel)reviewdialogfragment.viewModelLazy.getValue()).getAnalytics().track(RateEvent.RateCloseTap.INSTANCE);
        FragmentResultKt.sendResultOk(reviewdialogfragment, DialogKey.REVIEW);
        reviewdialogfragment.dismiss();
    }
}
