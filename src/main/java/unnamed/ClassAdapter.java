/*
 * KeyManager subclass that hands the given Class straight to its parent.
 */
package unnamed;

public final class ClassAdapter extends KeyManager {
    public ClassAdapter(Class clazz) {
        super(clazz);
    }
}
