/*
 * Key parser that delegates: getPrimitive passes the key proto unchanged to the wrapped key
 * manager and returns its primitive. Any GeneralSecurityException propagates to the caller. The
 * class value goes only to the base constructor.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerAdapter extends KeyParser {
    public final PrimitiveKeyManager delegate;

    public KeyManagerAdapter(ByteSequence primitiveClass, PrimitiveKeyManager delegate) {
        super(primitiveClass);
        this.delegate = delegate;
    }

    @Override
    public final CoroutineElement getPrimitive(KeyProto keyProto) throws GeneralSecurityException {
        return delegate.getPrimitive(keyProto);
    }
}
