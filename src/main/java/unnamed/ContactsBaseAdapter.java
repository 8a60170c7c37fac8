/*
 * Abstract list adapter base that also supports filtering; it adds no members.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filterable;

public abstract class ContactsBaseAdapter extends BaseAdapter implements Filterable {
}
