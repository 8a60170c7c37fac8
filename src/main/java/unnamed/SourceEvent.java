/*
 * Pairs a database type id, handed to BaseEvent, with the EventSource it belongs to.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SourceEvent extends BaseEvent {

    @NotNull
    public final EventSource source;

    public SourceEvent(int databaseTypeId, @NotNull EventSource source) {
        super(databaseTypeId);
        this.source = source;
    }
}
