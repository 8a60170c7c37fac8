/*
 * Abstract value that pairs an int count with a long duration.
 */
package unnamed;

public abstract class Measurement {
    public abstract int getCount();

    public abstract long getDuration();
}
