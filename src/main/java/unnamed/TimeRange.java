/*
 * An immutable pair of start and end times in milliseconds; no order between the two is checked.
 */
package unnamed;

public final class TimeRange {
   public final long startMillis;
   public final long endMillis;

   public TimeRange(long startMillis, long endMillis) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }
}
