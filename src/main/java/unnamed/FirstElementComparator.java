/*
 * Orders int arrays by their first element alone; ties compare equal, and an empty array throws.
 */
package unnamed;

import java.util.Comparator;

public final class FirstElementComparator implements Comparator<int[]> {
    @Override
    public final int compare(int[] first, int[] second) {
        return Integer.compare(first[0], second[0]);
    }
}
