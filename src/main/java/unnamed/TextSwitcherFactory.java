/*
 * Factory a ViewSwitcher calls to create its child views: each call returns a new bold, centered
 * TextView at size 32 with no extra font padding, colored from R.color.dark.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.belrelix.second.phone.R;

public final class TextSwitcherFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public TextSwitcherFactory(Context context) {
        this.context = context;
    }

    @Override
    public final View makeView() {
        TextView textView = new TextView(context);
        textView.setTypeface(null, Typeface.BOLD);
        // The one-argument setTextSize uses scaled pixels, so 32 follows the user's font-size
        // setting.
        textView.setTextSize(32.0f);
        // Without font padding the large text sits tighter within its bounds.
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        int color = ContextCompat.getColor(context, R.color.dark);
        textView.setTextColor(color);
        return textView;
    }
}
