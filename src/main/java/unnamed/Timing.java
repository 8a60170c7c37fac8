/*
 * Immutable record of a start time, a stop time and an elapsed time; all three are stored as
 * given, with none computed.
 */
package unnamed;

public final class Timing
{

    public final long elapsedTime;
    public final long startTime;
    public final long stopTime;

    public Timing(long l, long l1, long l2)
    {
        startTime = l;
        stopTime = l1;
        elapsedTime = l2;
    }
}
