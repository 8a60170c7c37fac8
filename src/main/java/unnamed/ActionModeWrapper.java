/*
 * Implements an action mode on top of an ActionBarContextView. Title, subtitle, custom view and
 * the title-optional flag are read from and written to that bar view, while lifecycle and menu
 * events go to a callback wrapper. The class is also the menu's callback, so item selections and
 * mode changes on the menu come back here. The fields are public and set from outside: callback
 * and actionBarView must be set before most methods run, and context must be set before the
 * resource-id setters.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends BaseActionMode implements MenuBuilder.Callback {
    public ActionBarContextView actionBarView;
    public CompatDelegate.ActionModeCallbackWrapper callback;
    public Context context;
    /**
     * Set by the first finish call and read only by finish; the other methods keep acting on the
     * bar view afterwards.
     */
    public boolean finished;
    public MenuBuilder menu;
    /**
     * Held weakly, so getCustomView returns null both when no view was set and once the view has
     * been collected.
     */
    public WeakReference<View> customViewRef;

    /**
     * Runs onDestroyActionMode at most once, because later calls return early on the finished
     * flag.
     */
    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    /**
     * Builds a new inflater on each call, using the bar view's context rather than the stored
     * context.
     */
    @Override
    public final MenuInflater getMenuInflater() {
        return new ActionMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.mTitleOptional;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBarView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        this.titleOptionalHint = z;
        this.actionBarView.setTitleOptional(z);
    }

    /**
     * Re-runs the prepare callback first, then opens the overflow menu if the bar view has a
     * presenter; a null presenter just skips that step.
     */
    @Override
    public final void onMenuModeChange(@NonNull MenuBuilder fVar) {
        invalidate();
        ActionMenuPresenter actionMenuPresenter = this.actionBarView.mActionMenuPresenter;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.showOverflowMenu();
        }
    }

    /**
     * Goes straight to the wrapped callback's onActionItemClicked, passing this mode as the
     * source.
     */
    @Override
    public final boolean onMenuItemSelected(@NonNull MenuBuilder fVar, @NonNull MenuItem menuItem) {
        return this.callback.wrapped.onActionItemClicked(this, menuItem);
    }
}
