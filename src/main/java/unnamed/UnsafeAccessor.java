/*
 * An abstract base for typed field access by offset that also holds an items object whose meaning
 * follows the kind code. Kind 1 treats items as a list and prints it. The no-argument constructor
 * sets kind 2 with an ArrayDeque that holds up to 20 queued events.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class UnsafeAccessor implements ListProvider {
    public final int kind;
    public final Object items;

    public abstract boolean getBoolean(long j, Object obj);

    public abstract double getDouble(long j, Object obj);

    public abstract float getFloat(long j, Object obj);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    @Override
    public List getList() {
        return (List) this.items;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 prints values=[...] only for a non-empty list, so [1, 2] gives values=[1,
                // 2] and an empty list gives an empty string.
                StringBuilder sb = new StringBuilder();
                List list = (List) this.items;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public UnsafeAccessor() {
        this.kind = 2;
        char[] values = CharTable.VALUES;
        this.items = new ArrayDeque(20);
    }

    public void enqueue(QueuedEvent queuedEvent) {
        ArrayDeque arrayDeque = (ArrayDeque) this.items;
        // Events after the twentieth are dropped silently rather than evicting older ones.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(queuedEvent);
        }
    }

    @Override
    public boolean isDone() {
        List list = (List) this.items;
        // Done when no keyframes remain, or when the only one left reports that it is complete.
        if (list.isEmpty() || (list.size() == 1 && ((KeyframeBase) list.get(0)).isComplete())) {
            return true;
        }
        return false;
    }

    public UnsafeAccessor(Object obj, int i) {
        this.kind = i;
        this.items = obj;
    }
}
