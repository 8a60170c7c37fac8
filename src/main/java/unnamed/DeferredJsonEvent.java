/*
 * Holds one event's name, five JSON objects and a timestamp until it runs, then forwards them in
 * the same order to the owner's dispatch. Guards.isInvalid checks the owner's state when run
 * executes, not when the event is built. A state change between posting and running therefore
 * decides whether the event is delivered.
 */
package unnamed;

import org.json.JSONObject;

public final class DeferredJsonEvent implements Runnable {
    public final EventDispatcher owner;
    public final String eventName;
    public final JSONObject extra;
    public final JSONObject header;
    public final JSONObject info;
    public final JSONObject payload;
    public final JSONObject tags;
    public final long timestamp;

    public DeferredJsonEvent(EventDispatcher owner, String eventName, JSONObject payload, JSONObject extra, JSONObject info, JSONObject header, JSONObject tags, long timestamp) {
        this.owner = owner;
        this.eventName = eventName;
        this.payload = payload;
        this.extra = extra;
        this.info = info;
        this.header = header;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        if (!Guards.isInvalid(this.owner.state)) {
            this.owner.dispatch(this.eventName, this.payload, this.extra, this.info, this.header, this.tags, this.timestamp);
        }
    }
}
