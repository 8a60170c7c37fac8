/*
 * Callbacks for a LifecycleOwnerCompat becoming selected or unselected.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SelectionListener {
    void onSelected(@NonNull LifecycleOwnerCompat lifecycleOwner);

    void onUnselected(@NonNull LifecycleOwnerCompat lifecycleOwner);
}
