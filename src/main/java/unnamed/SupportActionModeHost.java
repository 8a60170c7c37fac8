/*
 * Hooks called as a support action mode starts and finishes; the first may also supply the mode or
 * return null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SupportActionModeHost {

  @Nullable
  ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

  void onSupportActionModeStarted(ActionMode mode);

  void onSupportActionModeFinished(ActionMode mode);
}
