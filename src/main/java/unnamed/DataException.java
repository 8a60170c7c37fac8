/*
 * Checked exception that can be created with no cause or wrapping an underlying cause.
 */
package unnamed;

public final class DataException extends Exception
{

    public DataException()
    {
    }

    public DataException(Throwable throwable)
    {
        super(throwable);
    }
}
