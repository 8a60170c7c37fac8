/*
 * Allows a field name unless it is in the excluded set; two filters are equal, and hash alike,
 * when their sets hold the same names.
 */
package unnamed;

import java.util.HashSet;

public final class GeoFieldFilter {

    public static final String[] EXCLUDED_FIELDS = {"city", "country", "dma", "ip_address", "lat_lng", "region"};
    public final HashSet excludedFields = new HashSet();

    /**
     * A new filter's set is empty, so every name, null included, is allowed until entries are
     * added.
     */
    public final boolean isAllowed(String str) {
        return !this.excludedFields.contains(str);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GeoFieldFilter.class != o.getClass()) {
            return false;
        }
        GeoFieldFilter filter = (GeoFieldFilter) o;
        return filter.excludedFields.equals(this.excludedFields);
    }

    @Override
    public final int hashCode() {
        return this.excludedFields.hashCode();
    }
}
