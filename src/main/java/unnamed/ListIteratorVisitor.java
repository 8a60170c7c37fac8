/*
 * Callback interface that is handed a ListIterator of ListItem objects.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    void visit(ListIterator<ListItem> iterator);
}
