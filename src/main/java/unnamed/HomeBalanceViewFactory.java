/*
 * Builds the home balance view on demand as a Kotlin Function0: it inflates the layout and binds
 * the balance child, styles the label and switcher text, and seeds the switcher with the view
 * model's current home state. It returns the root frame, or null after logging when the balance
 * child is missing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.core.ui.model.AlertText;

import kotlin.jvm.functions.Function0;

public final class HomeBalanceViewFactory implements Function0 {

    public final Context context;
    public final HomeTabViewModel viewModel;

    public HomeBalanceViewFactory(Context context, HomeTabViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        // Inflated without a parent and not attached, so the caller decides where the returned
        // root goes.
        View root = LayoutInflater.from(ctx).inflate(R.layout.home_balance, null, false);
        int balanceId = R.id.balance;
        View balanceView = ViewLookup.findChildById(balanceId, root);
        // A missing balance view is reported by its resource name and yields null instead of
        // throwing.
        if (balanceView == null) {
            String resourceName = root.getResources().getResourceName(balanceId);
            ErrorLogger.report("Missing required view with ID: " + resourceName);
            return null;
        } else {
            BalanceBinding binding = BalanceBinding.bind(balanceView);
            // Assumes the layout's root is a FrameLayout; any other root type would throw here.
            FrameLayout frameLayout = (FrameLayout) root;

            TextSwitcher textView = binding.valueSwitcher;
            TextSwitcherFactory factory = new TextSwitcherFactory(ctx);
            // The factory must be set before getCurrentView, because a TextSwitcher has no child
            // views until its factory supplies them.
            textView.setFactory(factory);

            int darkColor = ctx.getColor(R.color.dark);
            binding.label.setTextColor(darkColor);
            int darkColor2 = ctx.getColor(R.color.dark);
            View currentView = textView.getCurrentView();
            // The instanceof check also skips a null current view.
            if (currentView instanceof TextView) {
                ((TextView) currentView).setTextColor(darkColor2);
            }

            AlertText alertText = (AlertText) this.viewModel.getHomeState().getValue();
            // Shows the state's value at creation time only; later state changes are not observed
            // here.
            TextBindingKt.updateSwitcherText(textView, alertText);

            return frameLayout;
        }
    }
}
