/*
 * Builds each child view for a ViewSwitcher that shows the home tab title. Every call returns a
 * new TextView. The text is white, bold, 32-unit and centered, with no extra font padding.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class HomeTabTitleViewFactory implements ViewSwitcher.ViewFactory {
    public final HomeTabFragment tabFragment;

    public HomeTabTitleViewFactory(HomeTabFragment homeTabFragment) {
        this.tabFragment = homeTabFragment;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        HomeTabFragment homeTabFragment = this.tabFragment;
        // A new view is built on every call; the switcher asks for one per child it holds.
        TextView textView = new TextView(homeTabFragment.getContext());
        // The text is bold, and CENTER centers it both ways.
        textView.setTypeface(null, Typeface.BOLD);
        // The single-float setTextSize reads 32 as scaled pixels, so the title follows the user's
        // font scale.
        textView.setTextSize(32.0f);
        // Without font padding, the glyphs sit tightly within the view's height.
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        // requireContext throws if the fragment is not attached at this point.
        textView.setTextColor(ContextCompat.getColor(homeTabFragment.requireContext(), R.color.white));
        return textView;
    }
}
