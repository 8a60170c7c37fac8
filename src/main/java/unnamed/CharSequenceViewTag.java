/*
 * A view tag for CharSequence values that reads and writes through ViewCompatHelper.tagImpl and
 * compares values by their text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceViewTag extends ViewCompatHelper.ViewTagBase {
    @Override
    public final Object get(View view) {
        return ViewCompatHelper.tagImpl.get(view);
    }

    @Override
    public final void set(View view, Object obj) {
        ViewCompatHelper.tagImpl.set(view, (CharSequence) obj);
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        // TextUtils.equals treats two nulls, or two different objects with the same characters, as
        // equal, so such a pair does not count as a change.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }

    public CharSequenceViewTag(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }
}
