/*
 * AutoValue value type holding one result: location, code, start and end times, owner, source, raw
 * data, label and timeout. Instances are built through the nested Builder, and AutoValue generates
 * the implementing classes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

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

    /**
     * Raw bytes of the result, which may be null.
     */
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

        public abstract Builder setLocation(@Nullable ScanLocation location);

        public abstract Builder setCode(@Nullable Integer code);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);

        public abstract Builder setOwner(@Nullable ScanOwner owner);

        public abstract Builder setSource(@Nullable ScanSource source);

        public abstract Builder setData(@Nullable byte[] data);

        public abstract Builder setLabel(@Nullable String label);

        public abstract Builder setTimeout(long timeout);

        /**
         * AutoValue's build throws IllegalStateException if a required property was never set;
         * here those are startTime, endTime and timeout.
         */
        public abstract ScanResult build();
    }
}
