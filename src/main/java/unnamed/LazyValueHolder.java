/*
 * Holds a volatile ExternalValue and a ProtoBytes state. setValueIfAbsent stores the given value
 * and empty state only while value is null, then returns whatever value is held.
 */
package unnamed;

public class LazyValueHolder {
    public volatile ExternalValue value;
    public volatile ProtoBytes state;

    // Double-checked: both paths store the given value and empty bytes.
    public final ExternalValue setValueIfAbsent(ExternalValue defaultValue) {
        // The unlocked check lets calls after the first skip the lock. The locked recheck keeps
        // two racing first calls from both storing.
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidDataException) null;
                        }
                        this.value = defaultValue;
                        state = ProtoBytes.EMPTY;
                    } catch (InvalidDataException e) {
                        this.value = defaultValue;
                        state = ProtoBytes.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }
}
