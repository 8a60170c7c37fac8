/*
 * Map entry that wraps an entry whose values are LazyValue holders and exposes the held message.
 * getValue unwraps the holder, and setValue wraps a new LiteMessage and returns the previous
 * message.
 */
package unnamed;

public final class LazyEntry
    implements java.util.Map.Entry
{

    public final java.util.Map.Entry entry;

    public LazyEntry(java.util.Map.Entry entry1)
    {
        entry = entry1;
    }

    @Override
    public final Object getKey()
    {
        return entry.getKey();
    }

    @Override
    public final Object getValue()
    {
        LazyValue lazyvalue = (LazyValue)entry.getValue();
        // A null holder reads as a null value instead of failing.
        if (lazyvalue == null)
        {
            return null;
        }
        try
        {
            if (false)
            {
                throw (InvalidProtocolException)null;
            }
            return lazyvalue.value;
        }
        catch (InvalidProtocolException invalidprotocolexception)
        {
            LiteRegistry registry = LiteRegistry.empty;
            return lazyvalue.fallback;
        }
    }

    @Override
    public final Object setValue(Object obj)
    {
        if (obj instanceof LiteMessage)
        {
            java.util.Map.Entry entry1 = entry;
            // The previous message is read before the replacement is stored; unlike getValue, a
            // null holder here throws NullPointerException.
            LiteMessage previous = ((LazyValue)entry1.getValue()).value;
            entry1.setValue(new LazyValue((LiteMessage)obj));
            return previous;
        } else
        {
            // Values that are not a LiteMessage are reported and not stored, leaving the entry
            // unchanged and returning null.
            Logger2.report("Lazy field only supports MessageLite values.");
            return null;
        }
    }

}
