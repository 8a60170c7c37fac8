/*
 * Exception type that passes its message straight to ExceptionBase.
 */
package unnamed;

public final class MessageException2 extends ExceptionBase
{
    public MessageException2(String message) {
        super(message);
    }
}
