/*
 * A mutable, serializable int holder whose toString gives just the number, e.g. "5".
 */
package unnamed;

import java.io.Serializable;

public final class CountHolder implements Serializable {
    public int count;

    @Override
    public final String toString() {
        return String.valueOf(this.count);
    }
}
