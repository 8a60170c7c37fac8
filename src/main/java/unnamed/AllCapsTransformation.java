/*
 * Displays a view's text in upper case for the set locale without changing the stored text; null
 * text stays null, and focus changes are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation
    implements TransformationMethod
{

    public final CharSequence getTransformation(CharSequence charsequence, View view)
    {
        if(charsequence != null)
            return charsequence.toString().toUpperCase(locale);
        else
            return null;
    }

    public final void onFocusChanged(View view, CharSequence charsequence, boolean flag, int i, Rect rect)
    {
    }

    /**
     * Set this before the text is shown, because getTransformation passes it straight to
     * toUpperCase.
     */
    public Locale locale;
}
