/*
 * A random-access list of floats built on AbstractArrayList; its constructor passes false to the
 * parent.
 */
package unnamed;

import java.util.RandomAccess;

public final class FloatArrayList extends AbstractArrayList<Float> implements RandomAccess, FloatListInterface {

    public final void addFloat(float f) {
        throw null;
    }

    public final void ensureCapacity(int i) {
        throw null;
    }

    protected FloatArrayList() {
        super(false);
    }
}
