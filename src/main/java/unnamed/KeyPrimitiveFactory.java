/*
 * Abstract base holding a Class; subclasses build a KeyPrimitive from a key or throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyPrimitiveFactory {
	public final Class type;

	public KeyPrimitiveFactory(Class type) {
		this.type = type;
	}

	public abstract KeyPrimitive getPrimitive(CoroutineElement key) throws GeneralSecurityException;
}
