/*
 * MenuItem that stores nothing. Each getter returns zero, false or null, and each setter ignores
 * its argument and returns null rather than this item. setShowAsAction does nothing. Setter
 * results must not be chained, because a call on the returned null throws NullPointerException. A
 * value written through any setter can never be read back.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NullMenuItem implements MenuItem {
    @Override
    public int getItemId() { return 0; }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @NonNull
    @Override
    public MenuItem setTitle(int title) {
        // The resource ID is never resolved; getTitle still returns null afterwards.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getTitle() {
        // Null whatever title was set before, through either setTitle overload.
        return null;
    }

    @NonNull
    @Override
    public MenuItem setTitle(@Nullable CharSequence charSequence) {
        return null;
    }

    @Nullable
    @Override
    public CharSequence getTitleCondensed() {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setTitleCondensed(@Nullable CharSequence charSequence) {
        return null;
    }

    @Nullable
    @Override
    public Drawable getIcon() {
        // Null even after setIcon, since neither icon setter keeps its argument.
        return null;
    }

    @NonNull
    @Override
    public MenuItem setIcon(@Nullable Drawable drawable) {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setIcon(int iconRes) {
        return null;
    }

    @Nullable
    @Override
    public Intent getIntent() {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setIntent(@Nullable Intent intent) {
        return null;
    }

    @Override
    public char getAlphabeticShortcut() {
        // Returns the char with code zero regardless of any earlier setShortcut or
        // setAlphabeticShortcut call.
        return 0;
    }

    @NonNull
    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        return null;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @NonNull
    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) { }

    @NonNull
    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setActionView(int resId) {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setActionView(@Nullable View view) {
        return null;
    }

    @Nullable
    @Override
    public View getActionView() {
        // Null even after either setActionView overload, so expand and collapse have no view to
        // act on.
        return null;
    }

    @NonNull
    @Override
    public MenuItem setActionProvider(@Nullable ActionProvider actionProvider) {
        return null;
    }

    @Nullable
    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        // Stays false after expandActionView, which also returns false.
        return false;
    }

    @NonNull
    @Override
    public MenuItem setOnActionExpandListener(@Nullable OnActionExpandListener onActionExpandListener) {
        return null;
    }

    @Nullable
    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @NonNull
    @Override
    public MenuItem setEnabled(boolean enabled) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        // False even after setEnabled(true), so code that checks this flag treats the item as
        // disabled.
        return false;
    }

    @NonNull
    @Override
    public MenuItem setCheckable(boolean checkable) {
        return null;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @NonNull
    @Override
    public MenuItem setOnMenuItemClickListener(@Nullable OnMenuItemClickListener onMenuItemClickListener) {
        // The click listener is dropped, so clicks are never delivered to it through this item.
        return null;
    }

    @Nullable
    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        // Matches getSubMenu, which always returns null.
        return false;
    }

    @NonNull
    @Override
    public MenuItem setChecked(boolean checked) {
        return null;
    }

    @Override
    public boolean isChecked() {
        // False even after setCheckable(true) and setChecked(true).
        return false;
    }

    @NonNull
    @Override
    public MenuItem setVisible(boolean visible) {
        return null;
    }

    @Override
    public boolean isVisible() {
        // False even after setVisible(true), so code that filters on visibility skips this item.
        return false;
    }
}
