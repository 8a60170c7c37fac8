package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the implementation. Getters marked Nullable may return null; startTime,
 * endTime and timeout are primitives and always hold a value.
 */
@AutoValue
public abstract class ScanResult
{

    public ScanResult()
    {
    }

    @Nullable
    public abstract ScanLocation location();

    @Nullable
    public abstract Integer code();

    public abstract long startTime();

    public abstract long endTime();

    @Nullable
    public abstract ScanOwner owner();

    @Nullable
    public abstract ScanSource source();

    @Nullable
    public abstract byte[] data();

    @Nullable
    public abstract String label();

    public abstract long timeout();

    @AutoValue.Builder
    public abstract static class Builder
    {
        public Builder()
        {
        }
    }
}
