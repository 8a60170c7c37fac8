/*
 * A FilterableItem also declared as a view click listener, with no members of its own.
 */
package unnamed;

import android.view.View;

public final class FilterableClickItem extends FilterableItem implements View.OnClickListener {
}
