/*
 * Wraps an InputContentInfo in an InputContentWrapper and keeps that wrapper in a final field;
 * neither class does more than store the reference.
 */
package unnamed;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {

    public final InputContentWrapper content;

    public static final class InputContentWrapper {

        public final InputContentInfo info;

        public InputContentWrapper(InputContentInfo info) {
            this.info = info;
        }
    }

    public InputContentHolder(InputContentWrapper content) {
        this.content = content;
    }
}
