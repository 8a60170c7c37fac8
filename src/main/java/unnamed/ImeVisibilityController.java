/*
 * Shows and hides the soft keyboard for a view, choosing an implementation once at construction.
 * On API 30 and above it uses a helper that works through the window's WindowInsetsController.
 * Below API 30 it uses the InputMethodManager path. Impl's showIme finds a focus target and posts
 * the show request to it, while hideIme hides through the view's window token. The API 30 helper
 * runs the insets controller and then also runs the Impl show logic; it hides through Impl only
 * when no controller is available.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController {
    public final Impl impl;

    public ImeVisibilityController(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            ImeApi30Helper helper = new ImeApi30Helper(view);
            // The helper's overrides read hostView, not the Impl view. Without this assignment
            // they would skip the insets controller and fall back to the parent methods.
            helper.hostView = view;
            this.impl = helper;
            return;
        }
        this.impl = new Impl(view);
    }

    public static class ImplBase {
    }

    public static class Impl extends ImplBase {
        public final View view;

        public Impl(View view) {
            this.view = view;
        }

        public void showIme() {
            View view = this.view;
            if (view != null) {
                View focusTarget;
                // In edit mode and for text editors, the view itself takes focus; otherwise the
                // view already focused in its window is used.
                if (view.isInEditMode()) {
                    view.requestFocus();
                    focusTarget = view;
                } else if (view.onCheckIsTextEditor()) {
                    view.requestFocus();
                    focusTarget = view;
                } else {
                    focusTarget = view.getRootView().findFocus();
                }
                // With nothing focused, the window's content view becomes the fallback target.
                if (focusTarget == null) {
                    focusTarget = view.getRootView().findViewById(android.R.id.content);
                }
                // The show request is posted rather than run at once, and only when the target's
                // window has focus; otherwise nothing is requested.
                if (focusTarget != null && focusTarget.hasWindowFocus()) {
                    focusTarget.post(new ShowKeyboardRunnable(focusTarget));
                }
            }
        }

        public void hideIme() {
            View view = this.view;
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static final class ImeApi30Helper extends Impl {
        public View hostView;

        public ImeApi30Helper(View view) {
            super(view);
        }

        @Override
        public final void hideIme() {
            WindowInsetsController windowInsetsController;
            View view = this.hostView;
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
            if (windowInsetsController != null) {
                // If the flag is still false once the listener is registered, the keyboard is also
                // hidden through InputMethodManager. The listener is then removed before the
                // insets controller hides the keyboard.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                ImeVisibilityListener listener = new ImeVisibilityListener(atomicBoolean);
                windowInsetsController.addOnControllableInsetsChangedListener(listener);
                if (!atomicBoolean.get() && view != null) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                windowInsetsController.removeOnControllableInsetsChangedListener(listener);
                windowInsetsController.hide(WindowInsets.Type.ime());
                return;
            }
            super.hideIme();
        }

        @Override
        public final void showIme() {
            WindowInsetsController windowInsetsController;
            View view = this.hostView;
            if (view != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
            }
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsets.Type.ime());
            }
            // The parent showIme runs as well, so on API 30 and above focus handling and the
            // posted show request follow the insets controller show.
            super.showIme();
        }
    }
}
