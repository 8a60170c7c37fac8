/*
 * Turns an event into a scheduled record. send wraps it with the fixed transport context, name,
 * transformer and encoding, then builds an EventRecord stamped with both clocks, the transformed
 * payload and any product id, and passes it with the callback to the scheduler from the config. A
 * missing transformer or transport name only logs a warning and drops the event, and the callback
 * is not called then.
 */
package unnamed;

import java.util.HashMap;

public final class TransportSender<T> implements Transport<T> {

    public final TransportContext transport;
    public final String transportName;
    public final Encoder encoding;
    public final Transformer<T, byte[]> transformer;
    public final SchedulerConfig config;

    public TransportSender(
            final TransportContext transport,
            final String transportName,
            final Encoder encoding,
            final Transformer transformer,
            final SchedulerConfig config
    ) {
        this.transport = transport;
        this.transportName = transportName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.config = config;
    }


    @Override
    public final void send(TransportEvent event, TransportCallback callback) {
        // Checked first because the transformer produces the payload bytes; without it no record
        // is built.
        if (this.transformer != null) {
            TransportRequest request = new TransportRequest(this.transport, this.transportName, event, this.transformer, this.encoding);
            EventScheduler scheduler = this.config.scheduler;
            PrioritizableContext context = request.transportContext;
            TransportEvent requestEvent = request.event;
            // The scheduler receives this priority-tagged context, not the constructor's
            // transport.
            TransportContext prioritized = context.withPriority(requestEvent.priority);
            // Builds the event record and hands it to the scheduler
            EventRecord.Builder builder = new EventRecord.Builder();
            builder.autoMetadata = new HashMap<>();
            // Event time and uptime come from two separate clocks in the config.
            builder.eventMillis = this.config.eventClock.getTime();
            builder.uptimeMillis = this.config.uptimeClock.getTime();
            String requestTransportName = request.transportName;
            if (requestTransportName != null) {
                builder.transportName = requestTransportName;
                // The transformer turns the event payload into bytes, which are paired with the
                // encoding.
                byte[] bytes = (byte[]) ((Transformer) request.transformer).apply(requestEvent.payload);
                builder.encodedPayload = new EncodedPayload(request.encoding, bytes);
                builder.code = null;
                ProductInfo productInfo = requestEvent.productInfo;
                // productId stays unset when the event has no product info or its id is null.
                if (productInfo != null && productInfo.getProductId() != null) {
                    builder.productId = requestEvent.productInfo.getProductId();
                }
                scheduler.schedule(prioritized, builder.build(), callback);
                return;
            }
            Logger2.warn("Null transportName");
        } else {
            Logger2.warn("Null transformer");
        }
    }
}
