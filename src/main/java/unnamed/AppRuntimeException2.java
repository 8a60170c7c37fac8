/*
 * Unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class AppRuntimeException2 extends AndroidRuntimeException
{

    public AppRuntimeException2(String s)
    {
        super(s);
    }
}
