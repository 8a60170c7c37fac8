package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

/**
 * One listener class for two clicks. kind selects the branch and decides which type target must
 * have.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        switch (currentKind) {
            // Kind 0 runs the action handed in as the target.
            case 0:
                ((Function0<?>) currentTarget).invoke();
                return;
            // Any other kind is the Continue of the number purpose screen or the Skip of the
            // post-purchase credits screen.
            default:
                // The number purpose screen's Continue leads on from the picked purpose.
                if (currentTarget instanceof NumberPurposeFragment) {
                    ((NumberPurposeFragment) currentTarget).getViewModel().onContinueClick();
                    return;
                }
                // The post-purchase credits screen's Skip leaves the screen.
                ((BaseViewModelFragment<?>) currentTarget).getViewModel().goBack();
                return;
        }
    }
}
