/*
 * Mutable box for one nullable HeldValue, null until assigned.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder {
    @Nullable
    public HeldValue value;
}
