/*
 * Serializable, mutable boolean holder whose string form is just "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue
    implements Serializable
{

    public boolean value;

    public final String toString()
    {
        return String.valueOf(value);
    }

    public BooleanValue()
    {
    }
}
