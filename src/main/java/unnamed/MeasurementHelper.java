/*
 * Casts an object to MeasurementManager, cuts characters from both ends of a string, and creates a
 * new concurrent map as the Supplier result.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementHelper implements Supplier {
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    /**
     * Keeps the text from start up to trimEnd characters before the end; for example, (1, 2,
     * "abcdef") gives "cde". Oversized trims throw StringIndexOutOfBoundsException.
     */
    public static String trimString(int trimEnd, int start, String str) {
		String trimmedString = str.substring(start, str.length() - trimEnd);
		return trimmedString;
    }

    @Override
    public Object createMap() {
        // Each call returns a fresh, empty map.
        return new ConcurrentHashMap<>();
    }
}
