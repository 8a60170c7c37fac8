/*
 * Creates Editables as SpannableBuilders of the static editableClass when it is set, and falls
 * back to the Editable.Factory default otherwise.
 */
package unnamed;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance;
    @Nullable
    public static Class<?> editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(@NonNull CharSequence charSequence) {
        // The field is read once, so the null check and the constructor see the same class.
        Class<?> cls = editableClass;
        return cls != null ? new SpannableBuilder(cls, charSequence) : super.newEditable(charSequence);
    }
}
