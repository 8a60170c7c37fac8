/*
 * Base data fetcher for content URIs. loadData asks the subclass to open the URI through the
 * content resolver, keeps the opened resource in data and passes it to the callback. cleanup later
 * hands that resource to the subclass's close. Subclasses supply only openData and close, and
 * cancel does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T>
    implements DataFetcher<T>
{

    public final ContentResolver contentResolver;
    public T data;
    public final boolean isAccessMediaLocationEnabled;
    public final Uri uri;

    public LocalUriFetcher(ContentResolver contentresolver, Uri uri1, boolean flag)
    {
        contentResolver = contentresolver;
        uri = uri1;
        isAccessMediaLocationEnabled = flag;
    }

    public abstract void close(T obj)
        throws IOException;

    @Override
    public final void cancel()
    {
    }

    @Override
    public final void cleanup()
    {
        T obj = data;
        if (obj != null)
        {
            try
            {
                close(obj);
                return;
            }
            catch (IOException ioexception)
            {
                // Failures while closing are ignored.
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    @NonNull
    public final DataSourceType getDataSource()
    {
        return DataSourceType.LOCAL;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> datacallback)
    {
        try
        {
            T result = (T) openData(contentResolver, uri);
            // Stored before the callback runs, so cleanup can still close the resource if the
            // callback throws.
            data = result;
            datacallback.onDataReady(result);
            return;
        }
        catch (FileNotFoundException filenotfoundexception)
        {
            // Level 3 is Log.DEBUG, so the stack trace is logged only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("LocalUriFetcher", 3))
            {
                Log.d("LocalUriFetcher", "Failed to open Uri", filenotfoundexception);
            }
            // Only FileNotFoundException is caught; other runtime failures from openData or the
            // callback propagate to the caller.
            datacallback.onLoadFailed(filenotfoundexception);
        }
    }

    public abstract Object openData(ContentResolver contentresolver, Uri uri1)
        throws FileNotFoundException;
}
