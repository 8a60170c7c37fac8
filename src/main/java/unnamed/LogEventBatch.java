/*
 * An AutoValue value for one batch of log events, holding client info, source id or name, QoS
 * tier, and wall-clock and uptime times. All fields except the two times may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@AutoValue
public abstract class LogEventBatch {
    @Nullable
    public abstract ClientInfo getClientInfo();

    /**
     * Encoded under the name logEvent.
     */
    @Encodable.Field(name = "logEvent")
    @Nullable
    public abstract List<ScanResult> getLogEvents();

    @Nullable
    public abstract Integer getSourceId();

    @Nullable
    public abstract String getSourceName();

    @Nullable
    public abstract QosTier getQosTier();

    public abstract long getTimeMs();

    public abstract long getUptimeMs();
}
