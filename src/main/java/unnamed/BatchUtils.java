/*
 * Walks the source by index and copies each key/value pair into one reused buffer. Whenever the
 * count reaches the limit, the buffer goes to the callback, and a final call handles any
 * remainder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// Both helpers hand the entries to the callback in chunks of at most 999.
public final class BatchUtils
{

    public static final void forEachChunkedMap(@NotNull LongKeyedArray longkeyedarray, @NotNull Function1 function1)
    {
        LongKeyedArray chunk = new LongKeyedArray<>(999);
        int l = longkeyedarray.size();
        int i = 0;
        int k = 0;
        while (i < l)
        {
            chunk.put(longkeyedarray.keyAt(i), longkeyedarray.valueAt(i));
            i++;
            if (++k == 999)
            {
                function1.invoke(chunk);
                // The same buffer is cleared and refilled, so a callback that keeps a reference to
                // a chunk will see it change and must copy what it needs.
                chunk.clear();
                k = 0;
            }
        }
        // With 2000 entries the callback runs for 999, 999 and then 2; an empty source never calls
        // it.
        if (k > 0)
        {
            function1.invoke(chunk);
        }
    }

    public static final void forEachChunkedSparse(@NotNull HashArrayMap map, @NotNull Function1 function1)
    {
        BaseArrayMap chunk = new HashArrayMap<>(999);
        int l = map.count;
        int j = 0;
        int k = 0;
        while (j < l)
        {
            chunk.put(map.keyAt(j), map.valueAt(j));
            j++;
            if (++k == 999)
            {
                function1.invoke(chunk);
                chunk.clear();
                k = 0;
            }
        }
        if (k > 0)
        {
            function1.invoke(chunk);
        }
    }

}
