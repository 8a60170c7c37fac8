/*
 * A mutable serializable holder for a long, whose text form is the bare number, so 42 prints as
 * 42.
 */
package unnamed;

import java.io.Serializable;

public final class LongValue implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
