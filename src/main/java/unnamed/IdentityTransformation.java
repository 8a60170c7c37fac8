/*
 * Transformation that returns the payload it is given, the same object unchanged.
 */
package unnamed;

public final class IdentityTransformation
    implements PayloadTransformation
{

    @Override
    public final Payload transform(Payload payload)
    {
        return payload;
    }
}
