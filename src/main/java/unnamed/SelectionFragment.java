/*
 * Base fragment that keeps an insertion-ordered set of selection listeners; adding the same
 * listener twice keeps only one copy.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.f$a;

import java.util.LinkedHashSet;

public abstract class SelectionFragment<S> extends Fragment {
    public final LinkedHashSet<SelectionChangedListener<S>> listeners = new LinkedHashSet<>();

    public void addOnSelectionListener(f$a onSelectionListener) {
        this.listeners.add(onSelectionListener);
    }
}
