/*
 * Two small helpers. getFromEnd reads list.get(size - fromEnd), so 1 gives the last element.
 * buildWithCapacity presizes a StringBuilder before appending the value.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionUtils {

    public static Object getFromEnd(ArrayList list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static String buildWithCapacity(int capacity, String value) {
        return new StringBuilder(capacity).append(value).toString();
    }
}
