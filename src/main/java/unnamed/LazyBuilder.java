/*
 * Builder over a GeneratedMessageLite that sets the status and timestamp of a RecordMessage,
 * copying the instance first when it is not mutable.
 */
package unnamed;

import java.util.Objects;

public final class LazyBuilder extends BaseBuilder
{

    // Always fails with a NullPointerException before the base constructor runs.
    public LazyBuilder()
    {
        super(Objects.requireNonNull((GeneratedMessageLite)null));
    }

    public LazyBuilder(GeneratedMessageLite generatedmessagelite)
    {
        super(generatedmessagelite);
    }

    public final void setInt(int i)
    {
        // Both setters check mutability before writing; the RecordMessage cast fails with
        // ClassCastException if the builder wraps another message type.
        if (!instance.isMutable())
        {
            copyOnWrite();
        }
        ((RecordMessage)instance).setStatus(i);
    }

    public final void setLong(long l)
    {
        if (!instance.isMutable())
        {
            copyOnWrite();
        }
        ((RecordMessage)instance).setTimestamp(l);
    }
}
