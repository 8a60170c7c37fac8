package unnamed;

import android.widget.LinearLayout;
import android.widget.Space;

public final class ViewLayoutHelper {
    public static int addStringLength(int base, String value) {
        // String.valueOf turns null into "null", so null adds 4; base 10 with "abc" gives 13.
        return String.valueOf(value).length() + base;
    }

    public static void addSpace(int width, int height, float weight, sg.bigo.ads.p.a layout, Space space) {
        // The space is added with LinearLayout params built from the given width, height and
        // weight.
        layout.addView(space, new LinearLayout.LayoutParams(width, height, weight));
    }
}
